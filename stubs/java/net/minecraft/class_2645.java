// Stand-in for Minecraft's CloseScreenS2CPacket (class_2645): closes the client's handled screen.
package net.minecraft;

public record class_2645(int syncId) implements class_2596<class_2602> {
}
