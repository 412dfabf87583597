// Stand-in for Minecraft's PlayerInteractEntityC2SPacket (class_2824): a client's click on an entity id; a null hand is an attack.
package net.minecraft;

public record class_2824(int entityId, boolean sneaking, class_1268 hand) implements class_2596<class_2792> {
}
