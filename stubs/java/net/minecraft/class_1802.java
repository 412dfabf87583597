// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8288 = register("totem_of_undying", new class_1792(new class_1792.class_1793().method_7889(1)));
	/**
	 * These four are plain items here, while in Minecraft they can be placed, so using them places
	 * nothing.
	 */
	public static final class_1792 field_8197 = register("red_concrete", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8238 = register("structure_block", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8280 = register("glass", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8301 = register("end_crystal", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_22027 = register("netherite_helmet", new class_1738(class_1740.field_21977, class_1738.class_8051.field_41934, new class_1792.class_1793().method_7895(407)));
	public static final class_1792 field_8233 = register("chorus_fruit", new class_1757(new class_1792.class_1793().method_19265(new class_4174(4, 2.4F))));
	public static final class_1792 field_8255 = register("shield", new class_1819(new class_1792.class_1793().method_7895(336)));
	public static final class_1792 field_8634 = register("ender_pearl", new class_1776(new class_1792.class_1793().method_7889(16)));

	private static class_1792 register(String id, class_1792 item) {
		return method_7990(class_2960.method_60654(id), item);
	}

	public static class_1792 method_7993(class_1747 item) {
		return method_7990(class_7923.field_41175.method_10221(item.method_7711()), item);
	}

	public static class_1792 method_7990(class_2960 id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, id, item);
	}
}
