// Stand-in for Minecraft's DataComponentTypes (class_9334).
package net.minecraft;

public class class_9334 {
	public static final class_9331<Integer> field_49629 = new class_9331<>("minecraft:damage");
	public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
	public static final class_9331<class_9290> field_49632 = new class_9331<>("minecraft:lore");
}
