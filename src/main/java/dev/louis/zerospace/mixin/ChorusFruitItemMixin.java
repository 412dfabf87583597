/*
 * Intercepts finishUsing on class_1757. In the zerospace world it returns the class_1792 result
 * instead and skips the target's own body. In any other world the original method runs unchanged.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1309;
import net.minecraft.class_1757;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1757.class)
public abstract class ChorusFruitItemMixin extends class_1792 {
	public ChorusFruitItemMixin(class_1792.class_1793 settings) {
		super(settings);
	}

	@Inject(method = "finishUsing", at = @At(value = "HEAD"), cancellable = true)
	public void doNotTeleportInZerospace(class_1799 stack, class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
		if (world == Zerospace.getZerospace()) {
			// The super call reaches class_1792's method_7861 only because this mixin extends
			// class_1792. Setting the return value cancels the original body before it runs.
			cir.setReturnValue(super.method_7861(stack, world, user));
		}
	}
}
