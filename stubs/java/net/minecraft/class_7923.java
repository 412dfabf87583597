// Stand-in for Minecraft's Registries (class_7923).
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2370<>(class_7924.field_41225);
	public static final class_2378<class_1291> field_41174 = new class_2370<>(class_7924.field_41208);
	public static final class_2378<class_2248> field_41175 = new class_2370<>(class_7924.field_41254, class_2960.method_60654("air"));
	public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(class_7924.field_41255);
	public static final class_2378<class_1299<?>> field_41177 = new class_2370<>(class_7924.field_41266);
	public static final class_2378<class_1792> field_41178 = new class_2370<>(class_7924.field_41197, class_2960.method_60654("air"));
}
