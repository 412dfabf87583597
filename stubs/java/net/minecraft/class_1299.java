// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1542> field_6052 = method_5895("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F).method_27299(6).method_27300(20));
	public static final class_1299<class_3222> field_6097 = method_5895("player", class_1300.<class_3222>method_5902(class_1311.field_17715).method_17687(0.6F, 1.8F).method_27299(32).method_27300(2));
	public static final class_1299<class_1667> field_6122 = method_5895("arrow", class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715).method_17687(0.5F, 0.5F).method_27299(4).method_27300(20));
	public static final class_1299<class_1642> field_6051 = method_5895("zombie", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_17715).method_17687(0.6F, 1.95F).method_27299(8).method_27300(3));
	/**
	 * Built without a factory, so creating this type yields null; Minecraft's wither skull type
	 * has one.
	 */
	public static final class_1299<class_1297> field_6129 = method_5895("wither_skull", class_1300.<class_1297>method_5902(class_1311.field_17715).method_17687(0.3125F, 0.3125F).method_27299(4).method_27300(10));
	private final class_4049<T> factory;
	private final class_4048 dimensions;
	private final int maxTrackDistance;

	/**
	 * Drops the spawn group and tracking interval, which Minecraft's entity type keeps; all types
	 * here also share one group, whereas Minecraft files zombies as monsters.
	 */
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, int maxTrackDistance, int trackTickInterval) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.maxTrackDistance = maxTrackDistance;
	}

	private static <T extends class_1297> class_1299<T> method_5895(String id, class_1300<T> builder) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), builder.method_5905(id));
	}

	public T method_5883(class_1937 world) {
		return factory.create(this, world);
	}

	public class_4048 method_18386() {
		return dimensions;
	}

	public int method_18387() {
		return maxTrackDistance;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41177.method_10221(this));
	}

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);
		private int maxTrackingRange = 5;
		private int trackingTickInterval = 3;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
			this.factory = factory;
			this.spawnGroup = spawnGroup;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
			return new class_1300<>(factory, spawnGroup);
		}

		public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
			return new class_1300<>((type, world) -> null, spawnGroup);
		}

		public class_1300<T> method_17687(float width, float height) {
			this.dimensions = class_4048.method_18384(width, height);
			return this;
		}

		public class_1300<T> method_27299(int maxTrackingRange) {
			this.maxTrackingRange = maxTrackingRange;
			return this;
		}

		public class_1300<T> method_27300(int trackingTickInterval) {
			this.trackingTickInterval = trackingTickInterval;
			return this;
		}

		public class_1299<T> method_5905(String id) {
			return new class_1299<>(factory, spawnGroup, dimensions, maxTrackingRange, trackingTickInterval);
		}

		public class_1299<T> build() {
			return method_5905(null);
		}
	}
}
