// Stand-in for Minecraft's EndPortalBlockEntityRenderer (class_840).
package net.minecraft;

public class class_840 {
	public static final class_2960 field_4407 = class_2960.method_60655("minecraft", "textures/entity/end_portal.png");
}
