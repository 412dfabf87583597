// Stand-in for Minecraft's BipedEntityModel (class_572).
package net.minecraft;

import java.util.List;

public class class_572<T extends class_1309> extends class_4592<T> {
	public final class_630 field_3398;
	public final class_630 field_3391;

	public class_572(class_630 root) {
		field_3398 = root.method_32086("head");
		field_3391 = root.method_32086("body");
	}

	@Override
	protected Iterable<class_630> method_22946() {
		return List.of(field_3398);
	}

	@Override
	protected Iterable<class_630> method_22948() {
		return List.of(field_3391);
	}

	/**
	 * Only the head turns here; Minecraft also swings the arms and legs and handles poses.
	 */
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		field_3398.field_3675 = headYaw * (float) (Math.PI / 180.0);
		field_3398.field_3654 = headPitch * (float) (Math.PI / 180.0);
	}
}
