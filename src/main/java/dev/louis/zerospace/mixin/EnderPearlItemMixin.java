/*
 * Intercepts use on class_1776. In the zerospace world it returns the class_1792 use result and
 * skips the target's own logic. In any other world nothing changes.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1776;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1776.class)
public abstract class EnderPearlItemMixin extends class_1792 {
	public EnderPearlItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	@Inject(method = "use", at = @At(value = "HEAD"), cancellable = true)
	public void noEnderPearlsInZerospace(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
		if (world == Zerospace.getZerospace()) {
			// The super call reaches class_1792's method_7836 only because this mixin extends
			// class_1792. The cancellable injection returns this value before the original body
			// runs.
			cir.setReturnValue(super.method_7836(world, user, hand));
		}
	}
}
