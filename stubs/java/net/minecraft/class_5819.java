// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

import java.util.Random;

public class class_5819 {
	private final Random random;

	public class_5819(long seed) {
		this.random = new Random(seed);
	}

	public static class_5819 method_43047() {
		return new class_5819(System.nanoTime());
	}

	public int method_43048(int bound) {
		return random.nextInt(bound);
	}

	public int method_39332(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public float method_43057() {
		return random.nextFloat();
	}

	public double method_43058() {
		return random.nextDouble();
	}

	public double method_43385(double mode, double deviation) {
		return mode + deviation * (method_43058() - method_43058());
	}
}
