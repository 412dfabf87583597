// Stand-in for Minecraft's TexturedModelData (class_5607).
package net.minecraft;

public class class_5607 {
	private final class_5609 field_27724;
	private final int field_27725, field_27726;

	private class_5607(class_5609 data, int width, int height) {
		field_27724 = data;
		field_27725 = width;
		field_27726 = height;
	}

	public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
		return new class_5607(data, textureWidth, textureHeight);
	}

	public class_630 method_32109() {
		return field_27724.method_32111().method_32112(field_27725, field_27726);
	}
}
