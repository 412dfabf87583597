// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2658;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler> HANDLERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		// No check that the payload type is registered; Fabric throws when it is not.
		return HANDLERS.putIfAbsent(id, handler) == null;
	}

	// Called by the client's network handler; the receiver runs on the client thread.
	public static void onCustomPayload(class_2658 packet) {
		class_310 client = class_310.method_1551();
		client.method_18858(() -> HANDLERS.get(packet.payload().method_56479()).receive(packet.payload(), () -> client));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();
	}
}
