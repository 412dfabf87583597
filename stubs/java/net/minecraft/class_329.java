// Stand-in for Minecraft's InGameHud (class_329).
package net.minecraft;

public class class_329 {
	private final class_310 field_2035;
	private final class_338 field_2021 = new class_338();
	private int field_2042;

	public class_329(class_310 client) {
		field_2035 = client;
	}

	public void method_1753(class_332 context, class_9779 tickCounter) {
		method_1735(context, field_2035.method_1560());
		field_2021.method_1805(context, field_2042, 0, 0, false);
	}

	private void method_1735(class_332 context, class_1297 entity) {
	}

	public void method_1821() {
		field_2042++;
	}
}
