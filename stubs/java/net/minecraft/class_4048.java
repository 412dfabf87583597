// Stand-in for Minecraft's EntityDimensions (class_4048).
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight, boolean fixed) {
	public static class_4048 method_18384(float width, float height) {
		return new class_4048(width, height, height * 0.85F, false);
	}

	public static class_4048 method_18385(float width, float height) {
		return new class_4048(width, height, height * 0.85F, true);
	}

	public class_238 method_30231(double x, double y, double z) {
		return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}
}
