// Stand-in for Minecraft's ModelPart (class_630).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Quaternionf;

public final class class_630 {
	public float field_3657;
	public float field_3656;
	public float field_3655;
	public float field_3654;
	public float field_3675;
	public float field_3674;
	public boolean field_3665 = true;
	private final List<class_628> field_3663;
	private final Map<String, class_630> field_3661;

	public class_630(List<class_628> cuboids, Map<String, class_630> children) {
		this.field_3663 = cuboids;
		this.field_3661 = children;
	}

	public class_630 method_32086(String name) {
		class_630 part = field_3661.get(name);
		if (part == null) throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void method_33425(class_5603 transform) {
		field_3657 = transform.field_27702;
		field_3656 = transform.field_27703;
		field_3655 = transform.field_27704;
		field_3654 = transform.field_27705;
		field_3675 = transform.field_27706;
		field_3674 = transform.field_27707;
	}

	public void method_22703(class_4587 matrices) {
		matrices.method_22904(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
		if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
	}

	/**
	 * Never draws the cuboids and only recurses into the children, whereas Minecraft renders each
	 * visible part's cuboids.
	 */
	public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		if (!field_3665 || field_3663.isEmpty() && field_3661.isEmpty()) return;
		matrices.method_22903();
		method_22703(matrices);
		for (class_630 child : field_3661.values()) child.method_22699(matrices, vertices, light, overlay, color);
		matrices.method_22909();
	}

	public static final class class_628 {
		public final float field_3645, field_3644, field_3643, field_3648, field_3647, field_3646;
		public final int field_41903, field_41904;

		public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 extra) {
			field_41903 = u;
			field_41904 = v;
			// The bounds include the dilation here; Minecraft keeps min and max at the undilated
			// box and dilates only the vertices.
			field_3645 = x - extra.field_27715;
			field_3644 = y - extra.field_27716;
			field_3643 = z - extra.field_27717;
			field_3648 = x + sizeX + extra.field_27715;
			field_3647 = y + sizeY + extra.field_27716;
			field_3646 = z + sizeZ + extra.field_27717;
		}
	}
}
