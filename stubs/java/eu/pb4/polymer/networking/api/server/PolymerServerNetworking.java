// Stand-in for Polymer's PolymerServerNetworking.
package eu.pb4.polymer.networking.api.server;

import com.google.common.collect.MapMaker;
import eu.pb4.polymer.networking.api.PolymerNetworking;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_3244;

public final class PolymerServerNetworking {
	private static final Map<class_3244, Map<class_2960, Integer>> SUPPORTED = new MapMaker().weakKeys().makeMap();

	// The handshake of a modded client: for each channel the client names, keeps the server's version if the client supports it.
	public static void handshake(class_3244 handler, Map<class_2960, int[]> clientVersions) {
		Map<class_2960, Integer> supported = new HashMap<>();
		clientVersions.forEach((id, versions) -> {
			int serverVersion = PolymerNetworking.getServerVersion(id);
			for (int version : versions) {
				if (version == serverVersion) supported.put(id, version);
			}
		});
		SUPPORTED.put(handler, supported);
	}

	public static int getSupportedVersion(class_3244 handler, class_2960 id) {
		return SUPPORTED.getOrDefault(handler, Map.of()).getOrDefault(id, -1);
	}
}
