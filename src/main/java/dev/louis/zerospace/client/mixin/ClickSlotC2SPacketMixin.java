package dev.louis.zerospace.client.mixin;

import dev.louis.zerospace.ItemLocker;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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
@Environment(EnvType.CLIENT)
public abstract class ClickSlotC2SPacketMixin {
	@Shadow
	public class_3222 field_14140;

	@Shadow
	public abstract class_3222 method_32311();

	/**
	 * Runs just before syncing is disabled, so cancelling here leaves the handler's state
	 * untouched.
	 */
	@Inject(method = "onClickSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/screen/ScreenHandler;disableSyncing()V"), cancellable = true)
	public void onClickSlot(class_2813 packet, CallbackInfo ci) {
		Int2ObjectMap<class_1799> modifiedStack = packet.method_34678();
		// Every stack the click could touch is gathered: changed slots, the carried stack, the
		// cursor, the clicked slot and, for a swap, the inventory slot named by the button.
		List<class_1799> itemStacks = new ArrayList<>();
		itemStacks.addAll(modifiedStack.values());
		itemStacks.add(packet.method_12190());
		itemStacks.add(field_14140.field_7512.method_34255());
		// slot ids -999 and -1 do not refer to a real slot
		if (packet.method_12192() != -999 && packet.method_12192() != -1)
			itemStacks.add(field_14140.field_7512.method_7611(packet.method_12192()).method_7677());
		// For a swap the button value is used as an inventory index; it is not range-checked here.
		if (packet.method_12195() == class_1713.field_7791)
			itemStacks.add(field_14140.method_31548().method_5438(packet.method_12193()));

		class_3222 player = method_32311();
		for (class_1799 itemStack : itemStacks) {

			// One locked stack is enough to reject the whole click; the resync restores what the
			// client predicted.
			if (ItemLocker.shouldLock(player, itemStack)) {
				ci.cancel();
				player.field_7512.method_34252();
				return;

			}
		}
	}
}
