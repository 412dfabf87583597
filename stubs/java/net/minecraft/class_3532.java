// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
	public static float method_15374(float value) {
		// Exact sine here, unlike the game's lookup table.
		return (float) Math.sin(value);
	}

	public static int method_15357(double value) {
		return (int) Math.floor(value);
	}

	public static int method_48781(float delta, int start, int end) {
		return start + method_15357(delta * (end - start));
	}
}
