// Stand-in for Minecraft's LivingEntityRenderer (class_922): draws each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
	protected final M field_4737;
	protected final List<class_3887> field_4738 = new ArrayList<>();

	protected class_922(M model) {
		field_4737 = model;
	}

	public M method_4038() {
		return field_4737;
	}

	protected final boolean method_4046(class_3887<?, ?> feature) {
		return field_4738.add(feature);
	}

	/**
	 * Only runs the features, with zero limb and head angles; Minecraft also poses and draws the
	 * model.
	 */
	public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		for (class_3887 feature : field_4738) feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, entity.field_6012 + tickDelta, 0, 0);
	}
}
