// Stand-in for Minecraft's AbstractBlock (class_4970).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Optional;
import java.util.function.Function;

public abstract class class_4970 {
	protected final class_2251 field_23155;
	protected final boolean field_23159;

	protected class_4970(class_2251 settings) {
		this.field_23155 = settings;
		this.field_23159 = settings.collidable;
	}

	protected abstract MapCodec<? extends class_2248> method_53969();

	protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return Codec.BOOL.optionalFieldOf("properties").xmap(properties -> factory.apply(class_2251.method_9637()), block -> Optional.empty());
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		return state;
	}

	protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
	}

	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Collidable blocks get a full cube here; the game uses the block's outline shape.
		return field_23159 ? class_259.method_1077() : class_259.method_1073();
	}

	protected boolean method_22358(class_2680 state, class_3611 fluid) {
		// The game allows this for replaceable or non-solid states instead.
		return !field_23159;
	}

	@FunctionalInterface
	public interface class_4972<A> {
		boolean test(class_2680 state, class_1922 world, class_2338 pos, A value);
	}

	public static class class_2251 {
		boolean collidable = true;
		boolean randomTicks;
		float hardness;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public static class_2251 method_9630(class_4970 block) {
			// The game also copies random ticking and further settings.
			class_2251 copy = new class_2251();
			copy.collidable = block.field_23155.collidable;
			copy.hardness = block.field_23155.hardness;
			return copy;
		}

		public class_2251 method_9629(float hardness, float resistance) {
			// Resistance is dropped here; the game stores it.
			this.hardness = hardness;
			return this;
		}

		public class_2251 method_9634() {
			this.collidable = false;
			return this;
		}

		// Settings that nothing here reads are accepted and left out.
		public class_2251 method_31710(class_3620 mapColor) {
			return this;
		}

		public class_2251 method_51368(class_2766 instrument) {
			return this;
		}

		public class_2251 method_42327() {
			return this;
		}

		public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
			return this;
		}

		public class_2251 method_26250() {
			return this;
		}

		public class_2251 method_9640() {
			this.randomTicks = true;
			return this;
		}
	}
}
