// Stand-in for Polymer's PolymerEntityUtils.
package eu.pb4.polymer.core.api.entity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1299;
import net.minecraft.class_2703;

public final class PolymerEntityUtils {
	private static final Set<class_1299<?>> TYPES = new HashSet<>();

	public static void registerType(class_1299<?>... types) {
		TYPES.addAll(List.of(types));
	}

	public static boolean isRegisteredEntityType(class_1299<?> type) {
		return TYPES.contains(type);
	}

	// A player list packet with no entries yet; its entry list takes additions.
	public static class_2703 createMutablePlayerListPacket(EnumSet<class_2703.class_5893> actions) {
		return new class_2703(actions, List.of());
	}
}
