// Stand-in for Minecraft's EnchantmentHelper (class_1890).
package net.minecraft;

// No enchantments exist in this stand-in, so there are no post-hit effects to apply.
public class class_1890 {
	public static void method_60107(class_3218 world, class_1297 target, class_1282 damageSource) {
	}
}
