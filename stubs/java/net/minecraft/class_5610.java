// Stand-in for Minecraft's ModelPartData (class_5610).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
	private final List<class_630.class_628> field_27722;
	private final class_5603 field_27723;
	private final Map<String, class_5610> field_27724 = new HashMap<>();

	class_5610(List<class_630.class_628> cuboids, class_5603 transform) {
		field_27722 = cuboids;
		field_27723 = transform;
	}

	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
		class_5610 child = new class_5610(List.copyOf(builder.field_27718), transform);
		field_27724.put(name, child);
		return child;
	}

	public class_5610 method_32116(String name) {
		return field_27724.get(name);
	}

	/**
	 * The texture size is only passed down the tree here; Minecraft uses it to build each cuboid's
	 * texture coordinates.
	 */
	public class_630 method_32112(int textureWidth, int textureHeight) {
		Map<String, class_630> children = new HashMap<>();
		field_27724.forEach((name, data) -> children.put(name, data.method_32112(textureWidth, textureHeight)));
		class_630 part = new class_630(field_27722, children);
		part.method_33425(field_27723);
		return part;
	}
}
