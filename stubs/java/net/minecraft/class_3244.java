// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): keeps the packets sent to its player in a list a test can read.
package net.minecraft;

import eu.pb4.polymer.virtualentity.api.elements.InteractionElement;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.minecraft.server.MinecraftServer;

public class class_3244 implements class_2792 {
	public final List<class_2596<?>> sentPackets = new ArrayList<>();
	private final MinecraftServer server;
	public class_3222 field_14140;
	private int requestedTeleportId;

	public class_3244(MinecraftServer server, class_3222 player) {
		this.server = server;
		this.field_14140 = player;
		player.field_13987 = this;
	}

	public class_3222 method_32311() {
		return field_14140;
	}

	public void method_14364(class_2596<?> packet) {
		sentPackets.add(packet);
	}

	public void method_18784() {
		field_14140.method_14226();
	}

	public void method_14363(double x, double y, double z, float yaw, float pitch) {
		field_14140.method_5641(x, y, z, yaw, pitch);
		this.method_14364(new class_2708(x, y, z, yaw, pitch, ++requestedTeleportId));
	}

	public void method_14372() {
		this.method_14363(field_14140.method_23317(), field_14140.method_23318(), field_14140.method_23321(), field_14140.method_36454(), field_14140.method_36455());
	}

	@Override
	public void method_12076(class_2813 packet) {
		// No spectator check, and no check that the player can still use the handler, comes first,
		// unlike Minecraft.
		if (field_14140.field_7512.field_7763 != packet.method_12194()) return;
		this.field_14140.field_7512.method_34256();
		this.field_14140.field_7512.method_7593(packet.method_12192(), packet.method_12193(), packet.method_12195(), field_14140);
		this.field_14140.field_7512.method_34257();
	}

	// Only clicks on Polymer virtual elements are routed here, to the element's handler.
	@Override
	public void method_12123(class_2824 packet) {
		InteractionElement element = InteractionElement.get(packet.entityId());
		if (element == null) return;
		if (packet.hand() == null) element.getInteractionHandler().attack(field_14140);
		else element.getInteractionHandler().interact(field_14140, packet.hand());
	}

	// The START_FALL_FLYING client command.
	public void startFallFlying() {
		if (!field_14140.method_6128() && EntityElytraEvents.CUSTOM.invoker().useCustomElytra(field_14140, false)) field_14140.method_23669();
	}

	// The respawn request of a dead player (ClientStatusC2SPacket with PERFORM_RESPAWN).
	public void requestRespawn() {
		if (field_14140.method_6032() > 0) return;
		this.field_14140 = server.method_3760().method_14556(field_14140, false, class_1297.class_5529.field_26998);
	}

	public void method_52396(class_2561 reason) {
		// The reason is ignored and no disconnect packet is sent, unlike Minecraft, which closes
		// the connection with it.
		server.method_3760().method_14611(field_14140);
	}
}
