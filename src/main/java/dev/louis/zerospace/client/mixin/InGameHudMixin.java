/*
 * Adds two HEAD injections to class_329.render. In zerospace, and when field_1724.method_7337() is
 * false, stopRenderingInZerospace draws only method_1735 for method_1560() and field_2021 with a
 * pulsing alpha, then cancels the rest of render. renderSphere looks for a class_1542 near the
 * player whose chainstory$shouldRenderWormHole is true, and on a match fills the whole screen with
 * the class_1921.method_23574() layer.
 */
package dev.louis.zerospace.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.louis.zerospace.client.ZerospaceClient;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_329.class, priority = 200)
public abstract class InGameHudMixin {

	@Shadow
	@Final
	private class_310 field_2035;

	@Shadow
	protected abstract void method_1735(class_332 context, @Nullable class_1297 entity);

	@Shadow @Final private class_338 field_2021;

	@Shadow private int field_2042;

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	public void stopRenderingInZerospace(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		if (!ZerospaceClient.isInZerospace()) return;
		// When method_7337() is true the hook returns and the normal render goes on.
		if (field_2035.field_1724.method_7337()) return;

		method_1735(context, field_2035.method_1560());

		class_1041 window = field_2035.method_22683();
		// Scales the cursor from method_4480 to method_4486 units and floors it; for example, 800
		// * 800 / 1600 = 400.
		int mouseX = class_3532.method_15357(field_2035.field_1729.method_1603() * window.method_4486() / window.method_4480());
		int mouseY = class_3532.method_15357(field_2035.field_1729.method_1604() * window.method_4502() / window.method_4507());

		// The alpha is sin(t / 50) * 0.25 + 0.5, so it always stays between 0.25 and 0.75. Here t
		// is method_48781 of method_60637(false) between field_2042 - 1 and field_2042, which
		// smooths the value between ticks.
		RenderSystem.setShaderColor(1f, 1f, 1f, (float) (Math.sin(class_3532.method_48781(tickCounter.method_60637(false), field_2042 - 1, field_2042) / 50f) * 0.25) + 0.5f);
		RenderSystem.enableBlend();
		field_2021.method_1805(context, field_2042, mouseX, mouseY, false);
		RenderSystem.disableBlend();
		// Resetting the colour to opaque white keeps later draws from inheriting the faded alpha.
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		ci.cancel();
	}

	@Inject(method = "render", at = @At("HEAD"))
	public void renderSphere(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		// An AtomicBoolean is used because the lambda cannot assign a local variable; once it is
		// set, the check inside the loop skips every remaining entity, since forEach cannot break.
		AtomicBoolean found = new AtomicBoolean(false);
		field_2035.field_1687.method_18112().forEach(entity -> {
			if (found.get()) return;
			if (entity instanceof class_1542 itemEntity) {
				// A match needs method_5858 to the player below 16 as well as the wormhole flag.
				if(itemEntity.chainstory$shouldRenderWormHole() && itemEntity.method_5858(field_2035.field_1724) < 16) {
					found.set(true);
				}
			}
		});

		if (!found.get()) return;

		// Depth test and depth writes are turned off so the full-screen fill from (0,0) to
		// method_51421 x method_51443 draws over everything; both are restored right after.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		context.method_51739(class_1921.method_23574(), 0, 0, context.method_51421(), context.method_51443(), 0);
		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
	}
}
