// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the server's registries by registry key.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface class_5455 extends class_7225.class_7874 {
	<E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

	default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	interface class_6890 extends class_5455 {
	}

	class class_6892 implements class_6890 {
		private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

		public class_6892(List<? extends class_2378<?>> registries) {
			for (class_2378<?> registry : registries) this.registries.put(registry.method_30517(), registry);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
			return Optional.ofNullable((class_2378<E>) registries.get(key));
		}
	}
}
