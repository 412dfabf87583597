// Stand-in for Fabric API's EntityElytraEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Fabric API also has an ALLOW event, which is absent here.
 */
public final class EntityElytraEvents {
	public static final Event<Custom> CUSTOM = EventFactory.createArrayBacked(Custom.class, listeners -> (entity, tickElytra) -> {
		for (Custom listener : listeners) {
			if (listener.useCustomElytra(entity, tickElytra)) return true;
		}
		return false;
	});

	@FunctionalInterface
	public interface Custom {
		boolean useCustomElytra(class_1309 entity, boolean tickElytra);
	}
}
