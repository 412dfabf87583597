// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
	public final List<class_1799> field_7547 = slots(36);
	public final List<class_1799> field_7548 = slots(4);
	public final List<class_1799> field_7544 = slots(1);
	private final List<List<class_1799>> combinedInventory = List.of(field_7547, field_7548, field_7544);
	public int field_7545;
	public final class_1657 field_7546;

	public class_1661(class_1657 player) {
		this.field_7546 = player;
	}

	private static List<class_1799> slots(int size) {
		return new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
	}

	public class_1799 method_7391() {
		return field_7547.get(field_7545);
	}

	public class_1799 method_7372(int slot) {
		return field_7548.get(slot);
	}

	@Override
	public int method_5439() {
		return field_7547.size() + field_7548.size() + field_7544.size();
	}

	@Override
	public class_1799 method_5438(int slot) {
		for (List<class_1799> list : combinedInventory) {
			if (slot < list.size()) return list.get(slot);
			slot -= list.size();
		}
		return class_1799.field_8037;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		for (List<class_1799> list : combinedInventory) {
			if (slot < list.size()) {
				list.set(slot, stack);
				return;
			}
			slot -= list.size();
		}
	}

	public boolean method_5442() {
		for (List<class_1799> list : combinedInventory)
			for (class_1799 stack : list)
				if (!stack.method_7960()) return false;
		return true;
	}

	public void method_7388() {
		for (List<class_1799> list : combinedInventory) {
			for (int i = 0; i < list.size(); i++) {
				class_1799 stack = list.get(i);
				if (!stack.method_7960()) {
					this.field_7546.method_7329(stack, true, false);
					list.set(i, class_1799.field_8037);
				}
			}
		}
	}

	/**
	 * Minecraft first tops up the selected slot and the offhand and puts damaged items in an empty
	 * slot; here only the 36 main slots are used, filling matching stacks before empty ones.
	 */
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		int before = stack.method_7947();
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
			class_1799 present = field_7547.get(i);
			if (!present.method_7960() && class_1799.method_31577(present, stack)) {
				int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
				if (moved > 0) {
					present.method_7933(moved);
					stack.method_7934(moved);
				}
			}
		}
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++)
			if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(stack.method_7947()));
		return stack.method_7947() < before;
	}

	public void method_7398(class_1799 stack) {
		this.method_7394(stack);
		if (!stack.method_7960()) this.field_7546.method_7328(stack, false);
	}

	public void method_7377(class_1661 other) {
		for (int i = 0; i < this.method_5439(); i++) this.method_5447(i, other.method_5438(i));
		this.field_7545 = other.field_7545;
	}
}
