// Stand-in for Minecraft's GameOptions (class_315).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_315 {
	public final class_304 field_1824 = new class_304("key.togglePerspective", class_3675.class_307.field_1668, 294, "key.categories.misc");
	public final Map<class_3419, Float> field_1916 = new EnumMap<>(class_3419.class);
	public int field_1870 = 12;
	private class_5498 field_26677 = class_5498.field_26664;

	public float method_1630(class_3419 category) {
		return field_1916.getOrDefault(category, 1.0F);
	}

	public class_5498 method_31044() {
		return field_26677;
	}

	public void method_31043(class_5498 perspective) {
		field_26677 = perspective;
	}
}
