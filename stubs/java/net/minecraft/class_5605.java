// Stand-in for Minecraft's Dilation (class_5605).
package net.minecraft;

public class class_5605 {
	final float field_27715, field_27716, field_27717;

	public class_5605(float radius) {
		this(radius, radius, radius);
	}

	public class_5605(float radiusX, float radiusY, float radiusZ) {
		field_27715 = radiusX;
		field_27716 = radiusY;
		field_27717 = radiusZ;
	}
}
