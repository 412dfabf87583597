/*
 * For a camera entity that is a class_1657, hasBlindnessOrDarkness returns whether its
 * method_31548().method_7372(3) stack is ZerospaceItems.GOGGLES and GogglesItem.isUsable reports
 * it unusable, the same test BrokenGogglesFogModifier uses.
 */
package dev.louis.zerospace.client.mixin;

import dev.louis.zerospace.item.GogglesItem;
import dev.louis.zerospace.item.ZerospaceItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_4184;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {

	@Inject(method = "hasBlindnessOrDarkness", at = @At("HEAD"), cancellable = true)
	public void badViewWithBrokenGoggles(class_4184 camera, CallbackInfoReturnable<Boolean> cir) {
		// Other camera entities fall through to the original method; for a class_1657 the original
		// check never runs, so its result is dropped.
		if (camera.method_19331() instanceof class_1657 player) {
			cir.setReturnValue(player.method_31548().method_7372(3).method_31574(ZerospaceItems.GOGGLES) && !GogglesItem.isUsable(player.method_31548().method_7372(3)));
		}
	}

}
