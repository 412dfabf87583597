// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): a biped model, Fabric's armor renderers on the head slot.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;

public class class_1007 extends class_922<class_742, class_572<class_742>> {
	public class_1007(class_5617.class_5618 context) {
		super(new class_572<>(method_32011()));
		method_4046(new class_3887<class_742, class_572<class_742>>(this) {
			public void method_4199(class_4587 matrices, class_4597 consumers, int light, class_742 player, float limbAngle, float limbDistance, float tickDelta, float age, float headYaw, float headPitch) {
				// Only the head slot is passed to Fabric's armor renderers here; in Minecraft with
				// Fabric, all four armor slots are.
				class_1799 stack = player.method_31548().method_7372(3);
				ArmorRenderer renderer = ArmorRenderer.RENDERERS.get(stack.method_7909());
				if (renderer != null) renderer.render(matrices, consumers, stack, player, class_1304.field_6169, light, (class_572) method_17165());
			}
		});
	}

	private static class_630 method_32011() {
		class_5609 data = new class_5609();
		for (String part : new String[]{"head", "body"}) data.method_32111().method_32117(part, class_5606.method_32108(), class_5603.method_32090(0, 0, 0));
		return class_5607.method_32110(data, 64, 64).method_32109();
	}
}
