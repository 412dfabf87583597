// Stand-in for Minecraft's ArmorItem (class_1738).
package net.minecraft;

public class class_1738 extends class_1792 implements class_5151 {
	protected final class_8051 field_7880;

	/**
	 * The material is ignored; Minecraft uses it for protection.
	 */
	public class_1738(class_6880<class_1741> material, class_8051 type, class_1793 settings) {
		super(settings);
		this.field_7880 = type;
	}

	@Override
	public class_1304 method_7685() {
		return field_7880.method_48399();
	}

	public enum class_8051 {
		field_41934(class_1304.field_6169);

		private final class_1304 slot;

		class_8051(class_1304 slot) {
			this.slot = slot;
		}

		public class_1304 method_48399() {
			return slot;
		}
	}
}
