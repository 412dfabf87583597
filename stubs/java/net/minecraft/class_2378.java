// Stand-in for Minecraft's Registry (class_2378).
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
	class_5321<? extends class_2378<T>> method_30517();

	class_6880.class_6883<T> method_10272(class_5321<T> key, T value);

	class_2960 method_10221(T value);

	T method_10223(class_2960 id);

	class_6880<T> method_47983(T value);

	Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

	default class_6880.class_6883<T> method_40290(class_5321<T> key) {
		return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + method_30517() + ": " + key));
	}

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.method_10272(class_5321.method_29179(registry.method_30517(), id), entry);
		return entry;
	}

	static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
		return registry.method_10272(class_5321.method_29179(registry.method_30517(), id), entry);
	}
}
