/*
 * On the server in the zerospace world, blocks useOnBlock for any stack unless there is no player
 * or method_7337 holds for the player. The player gets a push of 0.1 on the y axis, their screen
 * is resynced, and the call returns class_1269.field_5811 without running the original body.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
	@Shadow public abstract class_1799 method_7910(class_1937 world, class_1309 user);

	@Inject(method = "useOnBlock", at = @At("HEAD"), cancellable = true)
	public void noPlacingInZerospace(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
		// method_8608 is checked first, so calls on the client side are never cancelled here.
		if (!context.method_8045().method_8608() && context.method_8045() == Zerospace.getZerospace()) {
			class_1657 player = context.method_8036();
			if (player == null || player.method_7337()) return;
			player.method_5762(0, 0.1, 0);
			// The resync sends the real inventory back, because the client has already predicted
			// the use.
			player.field_7512.method_34252();
			cir.setReturnValue(class_1269.field_5811);
		}
	}
}
