// Stand-in for Minecraft's Mouse (class_312).
package net.minecraft;

public class class_312 {
	private double field_1795;
	private double field_1794;

	/**
	 * Always 0 here; Minecraft tracks the cursor.
	 */
	public double method_1603() {
		return field_1795;
	}

	public double method_1604() {
		return field_1794;
	}
}
