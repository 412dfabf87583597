/*
 * Decides whether an item is locked for a player: never while the player's field_7512 is a
 * class_1723, and otherwise exactly when the item is tagged as a story item.
 */
package dev.louis.zerospace;

import net.minecraft.class_1657;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ItemLocker {
    public static boolean shouldLock(class_1657 player, class_1799 itemStack) {
        return shouldLock(player, itemStack.method_7909());
    }

    public static boolean shouldLock(class_1657 player, class_1792 item) {
        if (player.field_7512 instanceof class_1723) return false;
        return Zerospace.isStoryItem(item);
    }

}
