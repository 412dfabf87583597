/*
 * Defines the goggles item. Like the crown, it is shown as itself to modded clients and as
 * class_1802.field_8280 to all other clients. isUsable lets callers check whether a given goggles
 * stack may be used.
 */
package dev.louis.zerospace.item;

import dev.louis.zerospace.Zerospace;

import eu.pb4.polymer.core.api.item.PolymerItem;
import eu.pb4.polymer.core.api.utils.PolymerClientDecoded;
import eu.pb4.polymer.core.api.utils.PolymerKeepModel;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_5151;

import org.jetbrains.annotations.Nullable;

public class GogglesItem extends class_1792 implements PolymerItem, class_5151, PolymerKeepModel, PolymerClientDecoded {
    public GogglesItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, @Nullable class_3222 player) {
        return Zerospace.isClientModded(player) ? this : class_1802.field_8280;
    }

    public static boolean isUsable(class_1799 stack) {
        // A stack counts as usable only when method_7919 returns zero or a negative number. Any
        // positive value makes it unusable.
        return stack.method_7919() <= 0;
    }

    @Override
    public class_1304 method_7685() {
        // Returns the same class_1304 constant whatever stack is involved.
        return class_1304.field_6169;
    }
}
