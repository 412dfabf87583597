// Stand-in for Minecraft's Perspective (class_5498).
package net.minecraft;

public enum class_5498 {
	field_26664(true, false),
	field_26665(false, false),
	field_26666(false, true);

	private final boolean field_26667;
	private final boolean field_26668;

	class_5498(boolean firstPerson, boolean frontView) {
		field_26667 = firstPerson;
		field_26668 = frontView;
	}

	public boolean method_31034() {
		return field_26667;
	}

	public boolean method_31035() {
		return field_26668;
	}

	public class_5498 method_31036() {
		return values()[(ordinal() + 1) % values().length];
	}
}
