// Stand-in for Minecraft's ArmorMaterials (class_1740).
package net.minecraft;

public class class_1740 {
	public static final class_6880<class_1741> field_21977 = class_6880.method_40223(new class_1741());
}
