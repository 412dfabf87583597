/*
 * Mixin on class_5498 that makes isFrontView and isFirstPerson both report true whenever
 * ZerospaceClient.isInZerospace() holds, and otherwise leaves the original result unchanged.
 */
package dev.louis.zerospace.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.louis.zerospace.client.ZerospaceClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_5498.class)
public class CameraMixin {

	@ModifyReturnValue(method = "isFrontView", at = @At(value = "RETURN"))
	private boolean onlyFrontView(boolean frontView) {
		// Because the original value is kept through ||, this hook can only turn false into true,
		// never the reverse.
		return frontView || ZerospaceClient.isInZerospace();
	}

	@ModifyReturnValue(method = "isFirstPerson", at = @At(value = "RETURN"))
	private boolean onlyFirstPerson(boolean firstPerson) {
		return firstPerson || ZerospaceClient.isInZerospace();
	}

}
