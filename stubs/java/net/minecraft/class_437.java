// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	/**
	 * This only stores the values; the game also builds the screen's widgets here.
	 */
	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
	}

	public void method_25393() {
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
