/*
 * Changes what getSoundVolume returns so that, while ZerospaceClient.isInZerospace() holds, the
 * class_3419.field_15253 category reports full volume 1 whatever the stored setting is.
 */
package dev.louis.zerospace.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.louis.zerospace.client.ZerospaceClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_315.class)
public class GameOptionsMixin {

	@ModifyReturnValue(method = "getSoundVolume", at = @At("RETURN"))
	public float musicIsAlwaysOnInZerospace(float original, class_3419 category) {
		// Any other category, or any call made outside zerospace, gets the original value.
		if (category == class_3419.field_15253 && ZerospaceClient.isInZerospace()) return 1;
		return original;
	}

}
