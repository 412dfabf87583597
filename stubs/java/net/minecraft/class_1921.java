// Stand-in for Minecraft's RenderLayer (class_1921).
package net.minecraft;

/**
 * Holds only a name and texture; no render state is built, unlike Minecraft.
 */
public class class_1921 {
	private final String field_21363;
	private final class_2960 field_21364;

	private class_1921(String name, class_2960 texture) {
		field_21363 = name;
		field_21364 = texture;
	}

	public static class_1921 method_23572(class_2960 texture) {
		return new class_1921("entity_solid", texture);
	}

	public static class_1921 method_23578(class_2960 texture) {
		return new class_1921("entity_cutout_no_cull", texture);
	}

	public static class_1921 method_23580(class_2960 texture) {
		return new class_1921("entity_translucent", texture);
	}

	public static class_1921 method_42600(class_2960 texture) {
		return new class_1921("entity_translucent_emissive", texture);
	}

	public static class_1921 method_23574() {
		return new class_1921("end_portal", class_840.field_4407);
	}

	@Override
	public String toString() {
		return field_21363 + "[" + field_21364 + "]";
	}
}
