// Stand-in for Minecraft's GameEvent (class_5712).
package net.minecraft;

public record class_5712(int notificationRadius) {
	public static final class_6880<class_5712> field_28146 = class_6880.method_40223(new class_5712(16));
	public static final class_6880<class_5712> field_28158 = class_6880.method_40223(new class_5712(16));
}
