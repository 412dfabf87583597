// Stand-in for sgui's SimpleGui.
package eu.pb4.sgui.api.gui;

import eu.pb4.sgui.api.ClickType;
import java.util.Arrays;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;

public class SimpleGui {
	protected final class_3222 player;
	private final class_3917<?> type;
	private final class_1799[] stacks;
	private final ClickCallback[] callbacks;
	private class_2561 title = class_2561.method_43473();
	private ScreenHandler screenHandler;

	/**
	 * manipulatePlayerSlots is ignored here; in sgui, true lets the gui own the player's inventory
	 * slots too.
	 */
	public SimpleGui(class_3917<?> type, class_3222 player, boolean manipulatePlayerSlots) {
		this.type = type;
		this.player = player;
		int size = sizeOf(type);
		this.stacks = new class_1799[size];
		this.callbacks = new ClickCallback[size];
		Arrays.fill(stacks, class_1799.field_8037);
	}

	private static int sizeOf(class_3917<?> type) {
		// Only one screen type is sized here and any other throws; sgui's SimpleGui sizes each
		// generic container type.
		if (type == class_3917.field_17328) return 9;
		throw new IllegalArgumentException("No slot count known for screen type " + type);
	}

	public void setTitle(class_2561 title) {
		this.title = title;
	}

	// Slots past the gui's size are ignored.
	public void setSlot(int index, class_1799 stack, ClickCallback callback) {
		if (index < 0 || index >= stacks.length) return;
		stacks[index] = stack;
		callbacks[index] = callback;
		if (isOpen()) screenHandler.method_34252();
	}

	public class_3222 getPlayer() {
		return player;
	}

	public boolean isOpen() {
		return screenHandler != null && player.field_7512 == screenHandler;
	}

	public boolean open() {
		return player.method_17355(new class_3908() {
			@Override
			public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
				return screenHandler = new ScreenHandler(syncId, playerInventory);
			}

			@Override
			public class_2561 method_5476() {
				return title;
			}
		}).isPresent();
	}

	public void close() {
		if (isOpen()) player.method_7346();
	}

	@FunctionalInterface
	public interface ClickCallback {
		void click(int index, ClickType type, class_1713 action, SimpleGui gui);
	}

	// The gui's slots come first and show its stacks without letting them be taken; the player's inventory follows as usual.
	private class ScreenHandler extends class_1703 {
		ScreenHandler(int syncId, class_1661 playerInventory) {
			super(type, syncId);
			for (int i = 0; i < stacks.length; i++) {
				int index = i;
				this.method_7621(new class_1735(null, i, 0, 0) {
					@Override
					public class_1799 method_7677() {
						return stacks[index];
					}

					@Override
					public void method_7673(class_1799 stack) {
					}

					@Override
					public boolean method_7680(class_1799 stack) {
						return false;
					}

					@Override
					public boolean method_7674(class_1657 player) {
						return false;
					}
				});
			}
			for (int i = 9; i < 36; i++) this.method_7621(new class_1735(playerInventory, i, 0, 0));
			for (int i = 0; i < 9; i++) this.method_7621(new class_1735(playerInventory, i, 0, 0));
		}

		@Override
		public boolean method_7597(class_1657 player) {
			return true;
		}

		@Override
		public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
			if (slotIndex < 0 || slotIndex >= stacks.length) {
				super.method_7593(slotIndex, button, actionType, player);
				return;
			}
			if (callbacks[slotIndex] != null) callbacks[slotIndex].click(slotIndex, ClickType.toClickType(actionType, button), actionType, SimpleGui.this);
			if (isOpen()) this.method_34252();
		}
	}
}
