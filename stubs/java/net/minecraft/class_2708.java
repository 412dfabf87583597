// Stand-in for Minecraft's PlayerPositionLookS2CPacket (class_2708): moves the client's player.
package net.minecraft;

public record class_2708(double x, double y, double z, float yaw, float pitch, int teleportId) implements class_2596<class_2602> {
}
