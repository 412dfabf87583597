// Stand-in for Minecraft's ItemRenderer (class_918).
package net.minecraft;

public class class_918 {
	public static class_4588 method_27952(class_4597 provider, class_1921 layer, boolean glint) {
		// Ignores glint, unlike Minecraft.
		return provider.getBuffer(layer);
	}
}
