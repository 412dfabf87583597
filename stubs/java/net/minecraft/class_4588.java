// Stand-in for Minecraft's VertexConsumer (class_4588).
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
	class_4588 method_22912(float x, float y, float z);

	class_4588 method_1336(int red, int green, int blue, int alpha);

	class_4588 method_22913(float u, float v);

	class_4588 method_22922(int uv);

	class_4588 method_60803(int uv);

	class_4588 method_22914(float x, float y, float z);

	default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
		return method_22912(pos.x, pos.y, pos.z);
	}

	default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
		// The normal is not normalized here, unlike the game.
		Vector3f normal = entry.method_23762().transform(x, y, z, new Vector3f());
		return method_22914(normal.x, normal.y, normal.z);
	}
}
