/*
 * Hooks a static sit method on an external class named only by string. @Pseudo lets the mixin load
 * even when that class is absent. Sitting is cancelled for any entity that Zerospace.inZerospace
 * reports as being in zerospace.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "gay.ampflower.polysit.Main", remap = false)
public class NoSitMixin {
	@Inject(method = "sit(Lnet/minecraft/world/World;Lnet/minecraft/entity/Entity;DDD)V", at = @At("HEAD"), remap = false, cancellable = true)
	private static void cancelSittingInZerospace(class_1937 world, class_1297 entity, double x, double y, double z, CallbackInfo ci) {
		if (Zerospace.inZerospace(entity)) ci.cancel();
	}
}
