// Stand-in for Minecraft's BlockEntityType (class_2591).
package net.minecraft;

import java.util.function.BiFunction;

public class class_2591<T extends class_2586> {
	private final BiFunction<class_2338, class_2680, T> factory;

	class_2591(BiFunction<class_2338, class_2680, T> factory) {
		this.factory = factory;
	}

	public T method_11032(class_2338 pos, class_2680 state) {
		return factory.apply(pos, state);
	}

	public record class_2592<T extends class_2586>(BiFunction<class_2338, class_2680, T> factory) {
		/**
		 * The blocks are dropped, so no block-support check is kept, unlike the game's type.
		 */
		public static <T extends class_2586> class_2592<T> method_20528(BiFunction<class_2338, class_2680, T> factory, class_2248... blocks) {
			return new class_2592<>(factory);
		}

		public class_2591<T> method_11034(Object type) {
			return new class_2591<>(factory);
		}
	}
}
