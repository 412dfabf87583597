// Stand-in for Minecraft's ScreenHandler (class_1703).
package net.minecraft;

import eu.pb4.polymer.core.api.item.PolymerItemUtils;
import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	private final class_3917<?> type;
	private class_1799 cursorStack = class_1799.field_8037;
	private int revision;
	private boolean disableSync;
	public class_3222 syncPlayer;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		return type;
	}

	protected class_1735 method_7621(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	public class_1735 method_7611(int index) {
		return field_7761.get(index);
	}

	public class_1799 method_34255() {
		return cursorStack;
	}

	public abstract boolean method_7597(class_1657 player);

	public void method_7595(class_1657 player) {
		if (!cursorStack.method_7960()) {
			player.method_7328(cursorStack, false);
			cursorStack = class_1799.field_8037;
		}
	}

	public void method_34256() {
		this.disableSync = true;
	}

	public void method_34257() {
		this.disableSync = false;
	}

	// Sends every slot and the cursor to the player this handler syncs with.
	public void method_34252() {
		if (syncPlayer == null || disableSync) return;
		List<class_1799> contents = new ArrayList<>();
		for (class_1735 slot : field_7761) contents.add(PolymerItemUtils.getPolymerItemStack(slot.method_7677(), syncPlayer).method_7972());
		syncPlayer.field_13987.method_14364(new class_2649(field_7763, ++revision, contents, PolymerItemUtils.getPolymerItemStack(cursorStack, syncPlayer).method_7972()));
	}

	// Left/right pick-up, put-down and swap with the cursor, hotbar swaps, and dropping outside the window.
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Only pick-up, swap and throw clicks act; Minecraft also handles shift-click moves,
		// cloning and dragging.
		if (slotIndex == -999) {
			if (actionType == class_1713.field_7790 && !cursorStack.method_7960()) {
				player.method_7328(button == 0 ? cursorStack : cursorStack.method_7971(1), true);
				if (button == 0) cursorStack = class_1799.field_8037;
			}
			return;
		}
		if (slotIndex < 0) return;
		class_1735 slot = this.method_7611(slotIndex);
		class_1799 inSlot = slot.method_7677();
		if (actionType == class_1713.field_7790) {
			if (inSlot.method_7960() && !cursorStack.method_7960() && slot.method_7680(cursorStack)) {
				slot.method_7673(button == 0 ? cursorStack : cursorStack.method_7971(1));
				if (button == 0) cursorStack = class_1799.field_8037;
			} else if (!inSlot.method_7960() && cursorStack.method_7960() && slot.method_7674(player)) {
				cursorStack = button == 0 ? inSlot : inSlot.method_7971((inSlot.method_7947() + 1) / 2);
				if (button == 0) slot.method_7673(class_1799.field_8037);
			} else if (!inSlot.method_7960() && class_1799.method_31577(inSlot, cursorStack)) {
				int moved = Math.min(button == 0 ? cursorStack.method_7947() : 1, inSlot.method_7914() - inSlot.method_7947());
				inSlot.method_7933(moved);
				cursorStack.method_7934(moved);
			} else if (slot.method_7680(cursorStack) && slot.method_7674(player)) {
				slot.method_7673(cursorStack);
				cursorStack = inSlot;
			}
		} else if (actionType == class_1713.field_7791) {
			// No canInsert or canTakeItems check is made on this swap, unlike Minecraft.
			class_1661 inventory = player.method_31548();
			class_1799 other = inventory.method_5438(button);
			inventory.method_5447(button, inSlot);
			slot.method_7673(other);
		} else if (actionType == class_1713.field_7795 && !inSlot.method_7960()) {
			player.method_7328(slot.method_7677().method_7971(button == 0 ? 1 : inSlot.method_7947()), true);
		}
	}
}
