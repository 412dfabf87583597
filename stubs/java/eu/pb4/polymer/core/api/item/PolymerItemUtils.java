// Stand-in for Polymer's PolymerItemUtils.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_3222;

public final class PolymerItemUtils {
	public static class_1799 getPolymerItemStack(class_1799 stack, class_3222 player) {
		return stack.method_7909() instanceof PolymerItem item ? item.getPolymerItemStack(stack, class_1836.field_41070, player.method_56673(), player) : stack;
	}
}
