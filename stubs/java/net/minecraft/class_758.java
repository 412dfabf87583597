// Stand-in for Minecraft's BackgroundRenderer (class_758).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_758 {
	/**
	 * This list stays empty, so method_42588 always returns null; Minecraft's list holds the
	 * blindness and darkness modifiers.
	 */
	private static final List<class_7286> field_38338 = new ArrayList<>();

	public static class_7286 method_42588(class_1297 entity, float tickDelta) {
		if (entity instanceof class_1309 living) for (class_7286 modifier : field_38338) if (modifier.method_42593(living, tickDelta)) return modifier;
		return null;
	}

	public enum class_4596 {
		field_20945,
		field_20946
	}

	public static class class_7285 {
		public final class_4596 field_38339;
		public float field_38340;
		public float field_38341;

		public class_7285(class_4596 fogType) {
			field_38339 = fogType;
		}
	}

	public interface class_7286 {
		class_6880<class_1291> method_42590();

		void method_42591(class_7285 fogData, class_1309 entity, class_1293 effect, float viewDistance, float tickDelta);

		default boolean method_42593(class_1309 entity, float tickDelta) {
			return entity.method_6059(method_42590());
		}

		default float method_42592(class_1309 entity, class_1293 effect, float fogDistance, float tickDelta) {
			return 0.0F;
		}
	}
}
