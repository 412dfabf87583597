// Stand-in for Fabric API's PacketSender: payloads go through their registered codec.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PacketSender {
	void sendPacket(class_2596<?> packet);

	/**
	 * Fabric API sends the payload itself, not a copy decoded from its encoded bytes.
	 */
	default void sendPacket(class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
		class_9129 buf = new class_9129(null);
		codec.encode(buf, payload);
		sendPacket(new class_2658((class_8710) codec.decode(buf)));
	}
}
