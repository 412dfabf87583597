// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

public class class_1792 {
	private final int maxCount;
	private final class_4174 food;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.food = settings.food;
	}

	@SuppressWarnings("unchecked")
	public class_6880.class_6883<class_1792> method_40131() {
		return (class_6880.class_6883<class_1792>) class_7923.field_41178.method_47983(this);
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public int method_7882() {
		return maxCount;
	}

	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	public class_2561 method_7848() {
		return class_2561.method_43471(method_7876());
	}

	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public class_1269 method_7884(class_1838 context) {
		return class_1269.field_5811;
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// Food gives no hunger back here; the stack only shrinks.
		if (food != null && !(user instanceof class_1657 player && player.method_7337())) stack.method_7934(1);
		return stack;
	}

	@Override
	public String toString() {
		return class_7923.field_41178.method_10221(this).method_12832();
	}

	public static class class_1793 {
		int maxCount = 64;
		class_4174 food;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		/**
		 * The durability value is dropped; only the stack limit of 1 is kept.
		 */
		public class_1793 method_7895(int maxDamage) {
			this.maxCount = 1;
			return this;
		}

		/**
		 * Rarity is ignored.
		 */
		public class_1793 method_7894(class_1814 rarity) {
			return this;
		}

		public class_1793 method_19265(class_4174 food) {
			this.food = food;
			return this;
		}
	}
}
