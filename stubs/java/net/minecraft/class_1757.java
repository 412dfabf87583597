// Stand-in for Minecraft's ChorusFruitItem (class_1757).
package net.minecraft;

public class class_1757 extends class_1792 {
	public class_1757(class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		class_1799 result = super.method_7861(stack, world, user);
		// One teleport attempt, without Minecraft's retries, sound or cooldown.
		if (!world.method_8608()) {
			class_5819 random = user.method_59922();
			user.method_6082(user.method_23317() + (random.method_43058() - 0.5) * 16, user.method_23318() + random.method_39332(-8, 8), user.method_23321() + (random.method_43058() - 0.5) * 16, true);
		}
		return result;
	}
}
