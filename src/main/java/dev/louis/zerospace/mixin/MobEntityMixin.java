/*
 * Makes canPickupItem on class_1308 return false, before its own logic runs, for any stack that
 * Zerospace.isStoryItem accepts. All other stacks go through the normal check.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.Zerospace;

import net.minecraft.class_1308;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobEntityMixin {

	@Inject(method = "canPickupItem", at = @At("HEAD"), cancellable = true)
	public void storyItemsAreUnpickupable(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (Zerospace.isStoryItem(stack)) {
			cir.setReturnValue(false);
		}
	}
}
