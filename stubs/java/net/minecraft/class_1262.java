// Stand-in for Minecraft's Inventories (class_1262).
package net.minecraft;

import java.util.function.Predicate;

public class class_1262 {
	public static int method_29234(class_1263 inventory, Predicate<class_1799> shouldRemove, int maxCount, boolean dryRun) {
		int removed = 0;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			int n = method_29235(stack, shouldRemove, maxCount - removed, dryRun);
			if (n > 0 && !dryRun && stack.method_7960()) inventory.method_5447(i, class_1799.field_8037);
			removed += n;
		}
		return removed;
	}

	public static int method_29235(class_1799 stack, Predicate<class_1799> shouldRemove, int maxCount, boolean dryRun) {
		if (stack.method_7960() || !shouldRemove.test(stack)) return 0;
		if (dryRun) return stack.method_7947();
		int n = maxCount < 0 ? stack.method_7947() : Math.min(maxCount, stack.method_7947());
		stack.method_7934(n);
		return n;
	}
}
