// Stand-in for Minecraft's TargetPredicate (class_4051).
package net.minecraft;

public class class_4051 {
	public static class_4051 method_36626() {
		return new class_4051();
	}

	public boolean method_18419(class_1309 tester, class_1309 target) {
		// The game also checks sight and whether the tester can target the entity.
		return tester != target && target.method_5805() && !target.method_7325();
	}
}
