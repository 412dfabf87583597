// Stand-in for Fabric API's FabricEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

/**
 * Only the factory and dimensions can be set here; Fabric API's builder also has options such as
 * fire immunity and tracking range.
 */
public class FabricEntityTypeBuilder<T extends class_1297> {
	private final class_1311 spawnGroup;
	private final class_1299.class_4049<T> factory;
	private class_4048 dimensions = class_4048.method_18384(-1.0F, -1.0F);

	private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
		this.spawnGroup = spawnGroup;
		this.factory = factory;
	}

	public static <T extends class_1297> FabricEntityTypeBuilder<T> create() {
		return new FabricEntityTypeBuilder<>(class_1311.field_17715, (type, world) -> null);
	}

	public <N extends T> FabricEntityTypeBuilder<N> entityFactory(class_1299.class_4049<N> factory) {
		FabricEntityTypeBuilder<N> builder = new FabricEntityTypeBuilder<>(spawnGroup, factory);
		builder.dimensions = dimensions;
		return builder;
	}

	public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
		this.dimensions = dimensions;
		return this;
	}

	public class_1299<T> build() {
		return new class_1299<>(factory, spawnGroup, dimensions, 5, 3);
	}
}
