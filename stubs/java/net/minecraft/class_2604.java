// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): spawns an entity of a type on the client.
package net.minecraft;

import java.util.UUID;

public record class_2604(int entityId, UUID uuid, class_1299<?> entityType, double x, double y, double z, float pitch, float yaw, class_243 velocity) implements class_2596<class_2602> {
	public class_2604(class_1297 entity, class_1299<?> entityType) {
		this(entity.method_5628(), entity.method_5667(), entityType, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36455(), entity.method_36454(), entity.method_18798());
	}
}
