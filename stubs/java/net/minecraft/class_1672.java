// Stand-in for Minecraft's EyeOfEnderEntity (class_1672).
package net.minecraft;

public class class_1672 extends class_1297 {
	public static final class_2940<class_1799> field_17080 = class_2945.method_12791(class_1672.class, class_2943.field_13322);

	public class_1672(class_1299<? extends class_1672> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		builder.method_56912(field_17080, class_1799.field_8037);
	}
}
