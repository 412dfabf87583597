/*
 * Implements the ZerospacePlayer death penalty for server players. Death stores an absolute
 * world-time release tick, and copyFrom carries it to the new player object. It is also saved to
 * and loaded from NBT, and comparing it with the current world time decides whether the player
 * respawns in the death world and may leave. In Zerospace, damage is blocked except for three
 * source types. The block check returns true for players whose method_7337 is false.
 */
package dev.louis.zerospace.mixin;

import com.mojang.authlib.GameProfile;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.accessor.LivingEntityAccessor;
import dev.louis.zerospace.accessor.ZerospacePlayer;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ZerospacePlayerEntityMixin extends class_1657 implements ZerospacePlayer {

    public ZerospacePlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(world, pos, yaw, gameProfile);
    }

    @Shadow private boolean field_13964;

    @Shadow public abstract boolean method_5643(class_1282 source, float amount);

    @Shadow public abstract class_3218 method_51469();

    @Shadow public abstract boolean method_7337();

    @Unique
    protected long releaseTick = 0;

    public void setTicksTillRelease(int ticks) {
        // For example, at world time 1000 with 600 ticks, the release tick becomes 1600.
        this.releaseTick = this.method_37908().method_8510() + ticks;
    }

    public long getReleaseTick() {
        return releaseTick;
    }

    public long getRemainingDeathPenaltyTick() {
        // With a release tick of 1600, the remaining penalty is 400 at time 1200 and -100 at time
        // 1700.
        return this.releaseTick - this.method_37908().method_8510();
    }



    /**
     * Exact complement of shouldSendToDeathworld: at any tick exactly one of the two is true.
     */
    public boolean canLeaveDeathworld() {
        return getRemainingDeathPenaltyTick() <= 0;
    }

    public boolean shouldSendToDeathworld() {
        return getRemainingDeathPenaltyTick() > 0;
    }

    @Inject(method = "onDeath", at = @At("HEAD"))
    public void addReleaseTick(class_1282 damageSource, CallbackInfo ci) {
        // When zerospace$usedTotem(true) returns true, the release tick is left as it was and no
        // new penalty starts.
        if (((LivingEntityAccessor) this).zerospace$usedTotem(true)) return;
        setTicksTillRelease(damageSource.getZerospaceTicks());
    }

    @Inject(method = "copyFrom", at = @At("RETURN"))
    public void copyFrom(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        // Applied at RETURN so the new player object keeps the old one's release tick; without it
        // the penalty would reset to 0.
        releaseTick = ((ZerospacePlayer) oldPlayer).getReleaseTick();
    }

    /**
     * Writes release tick to NBT.
     */
    @Inject(method = "writeCustomDataToNbt", at = @At("RETURN"))
    public void writeReleaseTickToNbt(class_2487 nbt, CallbackInfo ci) {
        // Only positive values are written; a 0 tick leaves no key, and the read side then keeps
        // the default.
        if (releaseTick > 0)
            nbt.method_10544("deathPenalty", releaseTick);
    }

    /**
     * Reads release tick from NBT.
     */
    @Inject(method = "readCustomDataFromNbt", at = @At("RETURN"))
    public void readReleaseTickFromNbt(class_2487 nbt, CallbackInfo ci) {
        // 4 is the NBT long type id
        if (nbt.method_10573("deathPenalty", 4))
            releaseTick = nbt.method_10537("deathPenalty");
    }


    /**
     * Sets the player to invulnerable in the deathworld.
     */
    @Inject(method = "isInvulnerableTo", at = @At("HEAD"), cancellable = true)
    public void invulnerableInTheDeathworld(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        // These three source types bypass the Zerospace invulnerability and fall through to the
        // original check.
        if (damageSource.method_49708(class_8111.field_42347) || damageSource.method_49708(class_8111.field_42348) || damageSource.method_49708(class_8111.field_44869)) return;

        if (this.method_37908() == Zerospace.getZerospace()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Restricts block breaking in the deathworld for players that are not in creative mode.
     */
    @Override
    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
        // && binds tighter than ||, so the result is true whenever the world is Zerospace and
        // method_7337 is false; otherwise it is the inherited result.
        return this.method_51469() == Zerospace.getZerospace() && !this.method_7337() || super.method_21701(world, pos, gameMode);
    }
}
