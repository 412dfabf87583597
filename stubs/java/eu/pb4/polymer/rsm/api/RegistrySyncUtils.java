// Stand-in for Polymer's RegistrySyncUtils.
package eu.pb4.polymer.rsm.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2378;

public final class RegistrySyncUtils {
	private static final Map<class_2378<?>, Set<Object>> SERVER_ENTRIES = new HashMap<>();

	/**
	 * Only records it; Polymer also hides it from client sync.
	 */
	public static <T> void setServerEntry(class_2378<T> registry, T entry) {
		SERVER_ENTRIES.computeIfAbsent(registry, r -> new HashSet<>()).add(entry);
	}

}
