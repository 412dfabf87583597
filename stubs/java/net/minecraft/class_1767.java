// Stand-in for Minecraft's DyeColor (class_1767).
package net.minecraft;

/**
 * Only two colors exist here.
 */
public enum class_1767 {
	field_7944(0x474F52),
	field_7963(0x1D1D21);

	private final int entityColor;

	class_1767(int entityColor) {
		this.entityColor = entityColor;
	}

	public int method_7787() {
		return entityColor;
	}
}
