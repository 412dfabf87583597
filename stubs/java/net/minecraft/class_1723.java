// Stand-in for Minecraft's PlayerScreenHandler (class_1723).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1723 extends class_1703 {
	public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
		super(null, 0);
		List<class_1799> crafting = new ArrayList<>(Collections.nCopies(5, class_1799.field_8037));
		class_1263 craftingInventory = new class_1263() {
			public int method_5439() {
				return crafting.size();
			}

			public class_1799 method_5438(int slot) {
				return crafting.get(slot);
			}

			public void method_5447(int slot, class_1799 stack) {
				crafting.set(slot, stack);
			}
		};
		// Plain slots with no recipe matching, unlike Minecraft's crafting result and grid.
		for (int i = 0; i < 5; i++) this.method_7621(new class_1735(craftingInventory, i, 0, 0));
		// Armor slots take equipment of their slot (only the head is stood in).
		for (int i = 0; i < 4; i++) {
			boolean head = i == 0;
			this.method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18) {
				@Override
				public boolean method_7680(class_1799 stack) {
					return head && stack.method_7909() instanceof class_5151 equipment && equipment.method_7685() == class_1304.field_6169;
				}
			});
		}
		for (int i = 9; i < 36; i++) this.method_7621(new class_1735(inventory, i, 0, 0));
		for (int i = 0; i < 9; i++) this.method_7621(new class_1735(inventory, i, 0, 0));
		this.method_7621(new class_1735(inventory, 40, 77, 62));
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}
}
