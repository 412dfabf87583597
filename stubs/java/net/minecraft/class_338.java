// Stand-in for Minecraft's ChatHud (class_338).
package net.minecraft;

public class class_338 {
	/**
	 * Fills one fixed box and draws no messages, unlike Minecraft's chat hud.
	 */
	public void method_1805(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused) {
		context.method_25294(0, 0, 320, 180, 0x80000000);
	}
}
