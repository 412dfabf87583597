/*
 * Overwrites two methods of class_1309. method_6095 looks in each hand for a class_1802.field_8288
 * stack and consumes one. It records whether it did so in usedTotem and returns false in every
 * case. zerospace$usedTotem lets other code read that record and optionally clear it. method_5825
 * is overwritten to delegate to the class_1297 version.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.accessor.LivingEntityAccessor;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5712;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements LivingEntityAccessor {

    @Shadow
    public abstract class_1799 method_5998(class_1268 hand);

    @Unique
    private boolean usedTotem = false;

    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Overwrite
    private boolean method_6095(class_1282 source) {
        // Sources tagged class_8103.field_42242 return before any hand is checked, and usedTotem
        // keeps its previous value in that case.
        if (source.method_48789(class_8103.field_42242)) {
            return false;
        } else {
            class_1799 itemStack = null;
            // Hands are checked in enum order. The first matching hand is used, and only one item
            // is consumed.
            for (class_1268 hand : class_1268.values()) {
                class_1799 stackInHand = this.method_5998(hand);
                if (stackInHand.method_31574(class_1802.field_8288)) {
                    // The copy is taken before method_7934(1) shrinks the stack in hand. The stat
                    // and the criterion therefore receive a non-empty stack even when the last
                    // item is used up.
                    itemStack = stackInHand.method_7972();
                    stackInHand.method_7934(1);
                    break;
                }
            }
            if (itemStack != null) {
                // Only class_3222 entities get the stat, the criterion and the game event. Every
                // entity that consumed an item sends status byte 35 to the world.
                if ((Object) this instanceof class_3222 serverPlayerEntity) {
                    serverPlayerEntity.method_7259(class_3468.field_15372.method_14956(class_1802.field_8288));
                    class_174.field_1204.method_9165(serverPlayerEntity, itemStack);
                    this.method_32876(class_5712.field_28146);
                }
                this.method_37908().method_8421(this, (byte) 35);
            }

            // This overwrites any earlier value on every call that passes the tag check. An unread
            // true is replaced by false if a later call finds no item.
            usedTotem = itemStack != null;

            // Returns false whether or not an item was consumed. Consumption is visible to other
            // code only through zerospace$usedTotem.
            return false;
        }
    }

    @Override
    public boolean zerospace$usedTotem(boolean eraseAfterRead) {
        // When eraseAfterRead is true, the flag is reset after being read, so each consumption is
        // reported to one such reader only.
        var result = usedTotem;

        if(eraseAfterRead) {
            usedTotem = false;
        }

        return result;
    }

    @Overwrite
    @Override
    public void method_5825() {
        // The super call goes to class_1297's method_5825, which EntityMixin overwrites, so living
        // entities also follow the zerospace routing.
        super.method_5825();
    }
}
