/*
 * Defines the crown item and how polymer presents it to clients. Players with a modded client
 * receive the item itself, and all others receive class_1802.field_22027 in its place. The stack
 * sent to a client is built from whichever item getPolymerItem picks. isCrown identifies crown
 * stacks by comparing their item against the single CROWN instance held in ZerospaceItems.
 */
package dev.louis.zerospace.item;

import dev.louis.zerospace.Zerospace;

import eu.pb4.polymer.core.api.item.PolymerItem;
import eu.pb4.polymer.core.api.utils.PolymerClientDecoded;
import eu.pb4.polymer.core.api.utils.PolymerKeepModel;

import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class CrownItem extends class_1738 implements PolymerItem, PolymerKeepModel, PolymerClientDecoded {

    public CrownItem(class_1792.class_1793 settings) {
        super(class_1740.field_21977, class_1738.class_8051.field_41934, settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public static boolean isCrown(class_1799 stack) {
        // There is exactly one CrownItem instance, created in ZerospaceItems, so equality with it
        // identifies any crown stack.
        return ZerospaceItems.CROWN.equals(stack.method_7909());
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, @Nullable class_3222 player) {
        return Zerospace.isClientModded(player) ? this : class_1802.field_22027;
    }

    @Override
    public class_1799 getPolymerItemStack(class_1799 itemStack, class_1836 tooltipType, class_7225.class_7874 lookup, @Nullable class_3222 player) {
        // The returned stack is built from the chosen item alone, because itemStack itself is not
        // passed on. Example: for an unmodded player, the result is a default stack of
        // class_1802.field_22027.
        return getPolymerItem(itemStack, player).method_7854();
    }
}
