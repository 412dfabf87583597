/*
 * Cancels getFarPlaneDistance at its head so it always returns 7936 and the vanilla computation
 * never runs; priority 300 changes when this mixin is applied relative to other mixins on
 * class_757.
 */
package dev.louis.zerospace.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(value = class_757.class, priority = 300)
public class GameRendererMixin {

	@Inject(method = "getFarPlaneDistance", at = @At("HEAD"), cancellable = true)
	public void getFarPlaneDistance(CallbackInfoReturnable<Float> cir) {
		cir.setReturnValue(7936.0F);
	}

}
