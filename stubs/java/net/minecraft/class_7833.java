// Stand-in for Minecraft's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
	class_7833 field_40714 = rad -> new Quaternionf().rotationX(rad);

	Quaternionf rotation(float rad);

	default Quaternionf rotationDegrees(float deg) {
		return rotation(deg * (float) (Math.PI / 180.0));
	}
}
