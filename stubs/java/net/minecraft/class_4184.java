// Stand-in for Minecraft's Camera (class_4184).
package net.minecraft;

public class class_4184 {
	private class_243 field_18712 = new class_243(0.0, 0.0, 0.0);
	private class_1297 field_18711;

	public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
		field_18711 = focusedEntity;
		// The camera is placed at the eye, ignoring tickDelta and third person, unlike the game.
		field_18712 = focusedEntity.method_33571();
	}

	public class_243 method_19326() {
		return field_18712;
	}

	public class_1297 method_19331() {
		return field_18711;
	}
}
