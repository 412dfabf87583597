/*
 * While ZerospaceClient.isInZerospace() holds, ShaderPackScreen closes itself through method_25419
 * on its next tick and skips the rest of tick. The injection sets remap = true so that tick, a
 * Minecraft method, is remapped even though the Iris target class is not.
 */
package dev.louis.zerospace.client.mixin;

import dev.louis.zerospace.client.ZerospaceClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.irisshaders.iris.gui.screen.ShaderPackScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = {ShaderPackScreen.class}, remap = false)
public abstract class ShaderPackScreenMixin extends class_437 {

	protected ShaderPackScreenMixin(class_2561 title) {
		super(title);
	}

	@Inject(method = "tick", remap = true, at = @At(value = "HEAD"), cancellable = true)
	private void forceCloseScreen(CallbackInfo ci) {
		if (ZerospaceClient.isInZerospace()) {
			method_25419();
			ci.cancel();
		}
	}

}
