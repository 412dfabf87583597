// Stand-in for Minecraft's ModelPartBuilder (class_5606).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
	final List<class_630.class_628> field_27718 = new ArrayList<>();
	private int field_27719;
	private int field_27720;

	public static class_5606 method_32108() {
		return new class_5606();
	}

	public class_5606 method_32101(int u, int v) {
		field_27719 = u;
		field_27720 = v;
		return this;
	}

	public class_5606 method_32098(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 extra) {
		field_27718.add(new class_630.class_628(field_27719, field_27720, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, extra));
		return this;
	}
}
