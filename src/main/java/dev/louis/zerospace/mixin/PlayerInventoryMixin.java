/*
 * When a player's inventory is dropped while that player is in Zerospace, the items go to the
 * nearest DeathTrader instead of being dropped normally. The HEAD injection into dropAll searches
 * for a trader once per call and stores it in a shared local. Each wrapped dropItem call in that
 * same dropAll call reads the shared local. It hands the stack to the trader when one was found,
 * and otherwise runs the original drop unchanged.
 */
package dev.louis.zerospace.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.entity.DeathTrader;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4051;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    /**
     * Shadowed class_1657 field; it is both the subject of the Zerospace check and the centre of
     * the trader search.
     */
    @Shadow @Final public class_1657 field_7546;


    @Inject(method = "dropAll", at = @At("HEAD"))
    public void findNearestDeathTrader(CallbackInfo ci, @Share("deathTrader") LocalRef<DeathTrader> deathTrader) {
        if (Zerospace.inZerospace(field_7546)) {
            // The returned value is multiplied by 16 to give the horizontal half-width of the
            // search box; for example, 10 yields 160, so the box spans 320 units in X and in Z
            // around the player.
            int simulationDistance = field_7546.method_5682().method_3760().method_38651()*16;
            // Only X and Z are offset by the distance; the Y bounds come from two method_37908
            // getters rather than from the player's height.
            class_238 deathTraderSearchBox = new class_238(new class_243(field_7546.method_23317()-simulationDistance, field_7546.method_37908().method_31607(), field_7546.method_23321()-simulationDistance), new class_243(field_7546.method_23317()+simulationDistance, field_7546.method_37908().method_31600(), field_7546.method_23321()+simulationDistance));
            // Picks the DeathTrader closest to the player's exact position inside the box, or null
            // if none is inside it; the null is stored as well, which sends every drop down the
            // normal path.
            DeathTrader nearestDeathTrader = field_7546.method_37908().method_21726(DeathTrader.class, class_4051.method_36626(),null, field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), deathTraderSearchBox);
            deathTrader.set(nearestDeathTrader);
        }
    }

    @WrapOperation(method = "dropAll", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;dropItem(Lnet/minecraft/item/ItemStack;ZZ)Lnet/minecraft/entity/ItemEntity;"))
    public class_1542 sendDroppedItemsToDeathTrader(class_1657 instance, class_1799 stack, boolean throwRandomly, boolean retainOwnership, Operation<class_1542> original, @Share("deathTrader") LocalRef<DeathTrader> deathTrader) {
        // A shared value that was never set also reads as null, so players outside Zerospace keep
        // the normal drop behaviour.
        if (deathTrader.get() != null) {
            deathTrader.get().addItem(field_7546, stack);
            // Returns null in place of a dropped item entity, because the stack now belongs to the
            // trader and nothing is spawned.
            return null;
        }
        return original.call(instance, stack, throwRandomly, retainOwnership);
    }
}
