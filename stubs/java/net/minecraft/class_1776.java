// Stand-in for Minecraft's EnderPearlItem (class_1776).
package net.minecraft;

public class class_1776 extends class_1792 {
	public class_1776(class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Spends a pearl but throws none, unlike Minecraft.
		class_1799 stack = user.method_5998(hand);
		if (!user.method_7337()) stack.method_7934(1);
		return class_1271.method_22427(stack);
	}
}
