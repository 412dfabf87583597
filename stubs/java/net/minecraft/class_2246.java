// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = method_9492("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_42327().method_26250()));
	public static final class_2248 field_9987 = method_9492("bedrock", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F).method_42327()));
	public static final class_2248 field_10058 = method_9492("red_concrete", new class_2248(class_4970.class_2251.method_9637().method_9629(1.8F, 1.8F)));
	public static final class_2248 field_10316 = method_9492("nether_portal", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9629(-1.0F, 0.0F)));
	public static final class_2248 field_10369 = method_9492("structure_void", new class_2248(class_4970.class_2251.method_9637().method_9634().method_42327()));
	public static final class_2248 field_10613 = method_9492("end_gateway", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9629(-1.0F, 3600000.0F).method_42327()));
	public static final class_2248 field_22423 = method_9492("crying_obsidian", new class_2248(class_4970.class_2251.method_9637().method_9629(50.0F, 1200.0F)));

	public static class_2248 method_9492(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id), block);
	}

	public static Boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) {
		return false;
	}
}
