// Stand-in for Cardinal Components' ComponentRegistry.
package org.ladysnake.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class ComponentRegistry {
	private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
		// componentClass is ignored here, so one id can yield a key for two classes, while
		// Cardinal Components throws on such a mismatch.
		return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
	}
}
