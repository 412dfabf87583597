// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5919 = register("blindness", 0x1F1F23);
	public static final class_6880<class_1291> field_5908 = register("unluck", 0xC0A44D);
	public static final class_6880<class_1291> field_38092 = register("darkness", 0x292721);

	private static class_6880<class_1291> register(String id, int color) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60654(id), new class_1291(color));
	}
}
