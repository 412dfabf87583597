// Stand-in for Minecraft's Style (class_2583).
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null);
	private final class_5251 color;

	private class_2583(class_5251 color) {
		this.color = color;
	}

	public class_5251 method_10973() {
		return color;
	}

	public class_2583 method_27703(class_5251 color) {
		return new class_2583(color);
	}

	/**
	 * Non-color formattings such as bold are dropped here, whereas the game's style records them.
	 */
	public class_2583 method_10977(class_124 formatting) {
		return formatting.method_543() ? method_27703(class_5251.method_27718(formatting)) : this;
	}

	public class_2583 method_36139(int rgb) {
		return method_27703(class_5251.method_27717(rgb));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_2583 s && Objects.equals(color, s.color);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(color);
	}
}
