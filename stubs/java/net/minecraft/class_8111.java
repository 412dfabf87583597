// Stand-in for Minecraft's DamageTypes (class_8111).
package net.minecraft;

import java.util.List;

public interface class_8111 {
	class_5321<class_8110> field_42329 = of("indirect_magic");
	class_5321<class_8110> field_42347 = of("out_of_world");
	class_5321<class_8110> field_42348 = of("generic");
	class_5321<class_8110> field_44869 = of("generic_kill");
	class_5321<class_8110> field_42336 = of("player_attack");

	private static class_5321<class_8110> of(String id) {
		return class_5321.method_29179(class_7924.field_42534, class_2960.method_60654(id));
	}

	static void method_48839(class_2378<class_8110> registry) {
		for (class_5321<class_8110> key : List.of(field_42329, field_42347, field_42348, field_44869, field_42336)) {
			// Uses the key path as the message id; Minecraft's differ, such as outOfWorld and
			// player.
			registry.method_10272(key, new class_8110(key.method_29177().method_12832()));
		}
	}
}
