// Stand-in for Minecraft's InputUtil (class_3675).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class class_3675 {
	public static final class class_306 {
		private final class_307 field_1671;
		private final int field_1672;

		class_306(class_307 type, int code) {
			field_1671 = type;
			field_1672 = code;
		}
	}

	public enum class_307 {
		field_1668,
		field_1671,
		field_1672;

		private final Int2ObjectMap<class_306> field_1674 = new Int2ObjectOpenHashMap<>();

		public class_306 method_1447(int code) {
			return field_1674.computeIfAbsent(code, c -> new class_306(this, c));
		}
	}
}
