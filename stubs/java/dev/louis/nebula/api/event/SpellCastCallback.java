// Stand-in for the spell library's SpellCastCallback, written from this mod's calls.
package dev.louis.nebula.api.event;

import dev.louis.nebula.api.spell.Spell;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

@FunctionalInterface
public interface SpellCastCallback {
	Event<SpellCastCallback> EVENT = EventFactory.createArrayBacked(SpellCastCallback.class, listeners -> (player, spell) -> {
		for (SpellCastCallback listener : listeners) {
			class_1269 result = listener.interact(player, spell);
			if (result != class_1269.field_5811) return result;
		}
		return class_1269.field_5811;
	});

	class_1269 interact(class_1657 player, Spell spell);
}
