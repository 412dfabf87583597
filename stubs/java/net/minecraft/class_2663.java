// Stand-in for Minecraft's EntityStatusS2CPacket (class_2663): an entity status byte.
package net.minecraft;

public record class_2663(int entityId, byte status) implements class_2596<class_2602> {
}
