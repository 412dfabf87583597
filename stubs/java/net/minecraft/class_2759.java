// Stand-in for Minecraft's PlayerSpawnPositionS2CPacket (class_2759): the world spawn shown to the client.
package net.minecraft;

public record class_2759(class_2338 pos, float angle) implements class_2596<class_2602> {
}
