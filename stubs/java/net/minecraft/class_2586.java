// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

public abstract class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;

	/**
	 * The state argument is not stored; the game keeps it.
	 */
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos;
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
	}

	public void method_31662(class_1937 world) {
		this.field_11863 = world;
	}

	// The stand-in world keeps its chunks in memory and never saves them, so there is nothing to flag.
	public void method_5431() {
	}

	public class_2591<?> method_11017() {
		return type;
	}
}
