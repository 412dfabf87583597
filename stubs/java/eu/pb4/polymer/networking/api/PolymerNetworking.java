// Stand-in for Polymer's PolymerNetworking.
package eu.pb4.polymer.networking.api;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_9139;

public final class PolymerNetworking {
	private static final Map<class_2960, Integer> VERSIONS = new HashMap<>();

	/**
	 * Ignores the codec, which Polymer registers for the channel.
	 */
	public static void registerCommonSimple(class_2960 id, int version, class_9139<?, ?> codec) {
		VERSIONS.put(id, version);
	}

	public static int getServerVersion(class_2960 id) {
		return VERSIONS.getOrDefault(id, -1);
	}
}
