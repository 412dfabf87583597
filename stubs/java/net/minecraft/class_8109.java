// Stand-in for Minecraft's DamageSources (class_8109): damage sources built from the damage type registry.
package net.minecraft;

public class class_8109 {
	public final class_2378<class_8110> field_42296;

	public class_8109(class_5455 registryManager) {
		this.field_42296 = registryManager.method_30530(class_7924.field_42534);
	}

	public class_1282 method_48829() {
		return new class_1282(field_42296.method_40290(class_8111.field_42347));
	}

	public class_1282 method_48802(class_1657 attacker) {
		return new class_1282(field_42296.method_40290(class_8111.field_42336), attacker, attacker);
	}
}
