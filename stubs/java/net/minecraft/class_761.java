// Stand-in for Minecraft's WorldRenderer (class_761).
package net.minecraft;

public class class_761 {
	private boolean method_43788(class_4184 camera) {
		return camera.method_19331() instanceof class_1309 entity && (entity.method_6059(class_1294.field_5919) || entity.method_6059(class_1294.field_38092));
	}
}
