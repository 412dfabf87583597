// Stand-in for Polymer's PolymerItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import org.jetbrains.annotations.Nullable;

public interface PolymerItem {
	class_1792 getPolymerItem(class_1799 itemStack, @Nullable class_3222 player);

	default class_1799 getPolymerItemStack(class_1799 itemStack, class_1836 tooltipType, class_7225.class_7874 lookup, @Nullable class_3222 player) {
		// Only the count is kept; Polymer also copies the stack's data.
		return new class_1799(getPolymerItem(itemStack, player), itemStack.method_7947());
	}
}
