// Stand-in for Minecraft's DimensionTypes (class_7134).
package net.minecraft;

public final class class_7134 {
	public static final class_5321<class_2874> field_37668 = class_5321.method_29179(class_7924.field_41241, class_2960.method_60654("the_end"));
}
