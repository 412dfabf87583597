/*
 * Rejects an inventory click when any stack the click touches is locked by ItemLocker. It collects
 * the packet's modified stacks, the packet's cursor stack and the server-side cursor stack. It
 * also adds the clicked slot's stack and, for a field_7791 action, the inventory stack the button
 * names. If any one of these is locked, the handler is cancelled and the player's screen is
 * resynced.
 */
package dev.louis.zerospace.mixin;

import dev.louis.zerospace.ItemLocker;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2813;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ClickSlotC2SPacketMixin {
	@Shadow public abstract class_3222 method_32311();

	@Shadow public class_3222 field_14140;

	/**
	 * The injection point comes before the click is carried out, so cancelling here leaves the
	 * server inventory as it was.
	 */
	@Inject(method = "onClickSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/screen/ScreenHandler;disableSyncing()V"), cancellable = true)
	public void onClickSlot(class_2813 packet, CallbackInfo ci) {
		Int2ObjectMap<class_1799> modifiedStack = packet.method_34678();
		List<class_1799> itemStacks = new ArrayList<>();
		itemStacks.addAll(modifiedStack.values());
		itemStacks.add(packet.method_12190());
		itemStacks.add(this.field_14140.field_7512.method_34255());
		// Slot values -999 and -1 are skipped because they do not index a slot in the open
		// handler.
		if (packet.method_12192() != -999 && packet.method_12192() != -1) {
			itemStacks.add(this.field_14140.field_7512.method_7611(packet.method_12192()).method_7677());
		}
		// The button names a hotbar slot only for a swap; otherwise it is the mouse button.
		if (packet.method_12195() == class_1713.field_7791) {
			itemStacks.add(this.field_14140.method_31548().method_5438(packet.method_12193()));
		}
		class_3222 player = method_32311();
		// Any single locked stack is enough to refuse the click, so the scan stops at the first
		// one it finds.
		for (class_1799 itemStack : itemStacks) {
			if (ItemLocker.shouldLock(player, itemStack)) {
				ci.cancel();
				// Resyncing is needed because the client has already applied the click on its
				// side. Without it, the client would show a state the server rejected.
				player.field_7512.method_34252();
				return;
			}
		}
	}
}
