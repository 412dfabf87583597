// Stand-in for Minecraft's EntityModelLayer (class_5601).
package net.minecraft;

public class class_5601 {
	private final class_2960 field_27548;
	private final String field_27549;

	public class_5601(class_2960 id, String name) {
		field_27548 = id;
		field_27549 = name;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5601 layer && field_27548.equals(layer.field_27548) && field_27549.equals(layer.field_27549);
	}

	@Override
	public int hashCode() {
		return 31 * field_27548.hashCode() + field_27549.hashCode();
	}

	@Override
	public String toString() {
		return field_27548 + "#" + field_27549;
	}
}
