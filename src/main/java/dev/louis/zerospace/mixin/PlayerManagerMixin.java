/*
 * Sends a dead player who still has a death penalty to the death room in Zerospace when they
 * respawn. The HEAD injection computes one flag per respawnPlayer call and shares it with every
 * other handler here. When the flag is set, the first stored BlockPos local is replaced and the
 * second stored player local is given the room position. The respawn target is also built
 * directly, and the setSpawnPointFrom call is skipped. Finally, the TAIL handler applies the room
 * position to the returned player again. When the flag is false, each handler leaves the original
 * behaviour unchanged.
 */
package dev.louis.zerospace.mixin;

import com.llamalad7.mixinextras.injector.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalBooleanRef;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.accessor.ZerospacePlayer;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Debug;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Debug(export = true)
@Mixin(value = class_3324.class, priority = 950)
public class PlayerManagerMixin {

    @Inject(method = "respawnPlayer", at = @At("HEAD"))
    public void shouldSendToDeathworld(class_3222 player, boolean alive, class_1297.class_5529 removalReason, CallbackInfoReturnable<class_3222> cir, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        var zerospacePlayer = (ZerospacePlayer) player;
        // A respawn with alive true never goes to the death room, even if penalty ticks remain.
        sendToDeathworld.set(zerospacePlayer.shouldSendToDeathworld() && !alive);
    }

    /**
     * Targets the first class_2338 local stored in respawnPlayer; only that one is redirected to
     * the death room position.
     */
    @ModifyVariable(method = "respawnPlayer", at = @At("STORE"), ordinal = 0)
    public class_2338 setSpawnPointToDeathworld(class_2338 value, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        if (sendToDeathworld.get()) {
            return Zerospace.getDeathRoomPos();
        }
        return value;
    }

    /**
     * Targets the second class_3222 local stored in respawnPlayer, giving it the centre of the
     * death room block as its method_33574 value before it is used further.
     */
    @ModifyVariable(method = "respawnPlayer", at = @At("STORE"), ordinal = 1)
    public class_3222 setRespawnPos(class_3222 player, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        if (sendToDeathworld.get())
            player.method_33574(Zerospace.getDeathRoomPos().method_46558());
        return player;
    }

    @WrapOperation(method = "respawnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/network/ServerPlayerEntity;getRespawnTarget(ZLnet/minecraft/world/TeleportTarget$PostDimensionTransition;)Lnet/minecraft/world/TeleportTarget;"))
    public class_5454 doNotCheckRespawnPointIfSendToDeathworld(class_3222 player, boolean alive, class_5454.class_9823 postDimensionTransition, Operation<class_5454> original, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        if (sendToDeathworld.get()) {
            // Skips the original target lookup completely and targets the centre of the death room
            // block in Zerospace, with zero velocity and the player's current yaw and pitch.
            return new class_5454(Zerospace.getZerospace(), Zerospace.getDeathRoomPos().method_46558(), class_243.field_1353, player.method_36454(), player.method_36455(), class_5454.field_52245);
        } else {
            return original.call(player, alive, postDimensionTransition);
        }
    }

    @WrapWithCondition(method = "respawnPlayer", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/network/ServerPlayerEntity;setSpawnPointFrom(Lnet/minecraft/server/network/ServerPlayerEntity;)V"))
    public boolean doNotResetSpawnPointIfSendToDeathworld(class_3222 instance, class_3222 player, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        // Returning false cancels the setSpawnPointFrom call, so the old player's spawn data is
        // not copied onto the new one.
        return !sendToDeathworld.get();
    }

    /**
     * Runs after everything else in respawnPlayer, so the death room values written here are the
     * last ones the returned player receives.
     */
    @Inject(method = "respawnPlayer", at = @At("TAIL"))
    public void setPosAndRespawnPointAtEnd(class_3222 player, boolean alive, class_1297.class_5529 removalReason, CallbackInfoReturnable<class_3222> cir, @Share("sendToDeathworld") LocalBooleanRef sendToDeathworld) {
        if (sendToDeathworld.get()) {
            cir.getReturnValue().method_33574(Zerospace.getDeathRoomPos().method_46558());
            class_2338 pos = Zerospace.getDeathRoomPos();
            cir.getReturnValue().method_6082(pos.method_10263(), pos.method_10264(), pos.method_10260(), true);
        }
    }
}
