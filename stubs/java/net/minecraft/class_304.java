// Stand-in for Minecraft's KeyBinding (class_304).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 implements Comparable<Object> {
	private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
	private final String field_1660;
	private final String field_1659;
	private final class_3675.class_306 field_1655;
	private boolean field_1653;
	private int field_1661;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		field_1660 = translationKey;
		field_1659 = category;
		field_1655 = type.method_1447(code);
		field_1658.put(field_1655, this);
	}

	public void method_23481(boolean pressed) {
		field_1653 = pressed;
	}

	public boolean method_1434() {
		return field_1653;
	}

	public boolean method_1436() {
		// Nothing here raises the count, so this always returns false; in Minecraft, key presses
		// raise it.
		if (field_1661 == 0) return false;
		field_1661--;
		return true;
	}

	public int method_1430(class_304 other) {
		return field_1659.equals(other.field_1659) ? field_1660.compareTo(other.field_1660) : field_1659.compareTo(other.field_1659);
	}

	@Override
	public int compareTo(Object o) {
		return method_1430((class_304) o);
	}
}
