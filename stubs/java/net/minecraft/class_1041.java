// Stand-in for Minecraft's Window (class_1041).
package net.minecraft;

public class class_1041 {
	private final int field_5182;
	private final int field_5197;
	private final double field_5196;

	public class_1041(int width, int height, double scaleFactor) {
		field_5182 = width;
		field_5197 = height;
		field_5196 = scaleFactor;
	}

	public int method_4480() {
		return field_5182;
	}

	public int method_4507() {
		return field_5197;
	}

	public int method_4486() {
		return (int) Math.ceil(field_5182 / field_5196);
	}

	public int method_4502() {
		return (int) Math.ceil(field_5197 / field_5196);
	}
}
