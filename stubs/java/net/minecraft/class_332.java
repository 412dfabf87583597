// Stand-in for Minecraft's DrawContext (class_332).
package net.minecraft;

public class class_332 {
	private final class_310 field_44656;

	public class_332(class_310 client) {
		field_44656 = client;
	}

	public int method_51421() {
		return field_44656.method_22683().method_4486();
	}

	public int method_51443() {
		return field_44656.method_22683().method_4502();
	}

	/**
	 * Draws nothing, unlike Minecraft, which fills the rectangle.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_51739(class_1921 layer, int x1, int y1, int x2, int y2, int z) {
	}
}
