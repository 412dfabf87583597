// Stand-in for Minecraft's RegistryEntry (class_6880).
package net.minecraft;

public interface class_6880<T> {
	T comp_349();

	boolean method_40220(class_6862<T> tag);

	boolean method_40225(class_5321<T> key);

	static <T> class_6880<T> method_40223(T value) {
		return new class_6883<>(null, null, value);
	}

	class class_6883<T> implements class_6880<T> {
		private final class_2370<T> owner;
		class_5321<T> key;
		private final T value;

		class_6883(class_2370<T> owner, class_5321<T> key, T value) {
			this.owner = owner;
			this.key = key;
			this.value = value;
		}

		@Override
		public T comp_349() {
			return value;
		}

		@Override
		public boolean method_40220(class_6862<T> tag) {
			return owner != null && key != null && owner.isIn(tag, key.method_29177());
		}

		@Override
		public boolean method_40225(class_5321<T> key) {
			// Entries from method_40223 match a null key; Minecraft's direct entries match no key.
			return key == this.key;
		}
	}
}
