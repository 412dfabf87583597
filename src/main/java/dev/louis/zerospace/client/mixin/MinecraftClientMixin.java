/*
 * Hooks the client for the crown spell key, world changes, music and screen opening.
 * handleInputEvents casts CROWN_SPELL_TYPE through field_1724's spell manager and then waits out a
 * cooldown. setWorld passes the new world to ZerospaceClient.changedWorld after the vanilla method
 * returns. While ZerospaceClient.inZerospace is set, getMusicType returns ZEROSPACE_MUSIC and
 * setScreen swaps forbidden screens for null.
 */
package dev.louis.zerospace.client.mixin;

import dev.louis.zerospace.Zerospace;
import dev.louis.zerospace.client.ZerospaceClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5195;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

	@Shadow
	@Nullable
	public class_746 field_1724;

	@Shadow
	private boolean field_46551;

	@Unique
	int spellCooldown = 0;

	@Inject(method = "handleInputEvents", at = @At("HEAD"))
	private void handleInputEventsForNebula(CallbackInfo ci) {
		if (spellCooldown > 0) {
			spellCooldown--;
			return;
		}
		if (ZerospaceClient.CROWN_KEY_BINDING.method_1434()) {
			field_1724.getSpellManager().cast(Zerospace.CROWN_SPELL_TYPE);
			spellCooldown = 10;
		}
	}

	@Inject(method = "setWorld", at = @At(value = "RETURN"))
	public void changeShaderIfNeeded(class_638 world, CallbackInfo ci) {
		ZerospaceClient.changedWorld(world);
	}

	@Inject(method = "getMusicType", at = @At("HEAD"), cancellable = true)
	public void zerospaceMusic(CallbackInfoReturnable<class_5195> cir) {
		if (ZerospaceClient.inZerospace) {
			cir.setReturnValue(ZerospaceClient.ZEROSPACE_MUSIC);
		}
	}

	@ModifyVariable(method = "setScreen", at = @At(value = "HEAD"), argsOnly = true)
	private class_437 dontOpenScreensInZerospace(class_437 screen) {
		// A screen is blocked only when every condition holds: inZerospace, an instance of a
		// FORBIDDEN_SCREENS class, field_46551 false, and a player present with method_7337()
		// false. A null screen never matches, because isInstance(null) is false, so null still
		// passes through.
		if (ZerospaceClient.inZerospace && ZerospaceClient.FORBIDDEN_SCREENS.stream().anyMatch(clazz -> clazz.isInstance(screen)) && !field_46551 && field_1724 != null && !field_1724.method_7337()) {
			return null;
		}
		return screen;
	}

}
