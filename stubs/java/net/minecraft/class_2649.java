// Stand-in for Minecraft's InventoryS2CPacket (class_2649): the full contents of a screen handler.
package net.minecraft;

import java.util.List;

public record class_2649(int syncId, int revision, List<class_1799> contents, class_1799 cursorStack) implements class_2596<class_2602> {
}
