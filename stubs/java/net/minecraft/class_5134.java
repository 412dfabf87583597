// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
	/**
	 * These are direct entries with no min or max; the game registers clamped attributes.
	 */
	public static final class_6880<class_1320> field_23716 = class_6880.method_40223(new class_1320("attribute.name.generic.max_health", 20.0));
	public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("attribute.name.generic.follow_range", 32.0));
}
