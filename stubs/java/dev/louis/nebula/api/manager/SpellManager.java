// Stand-in for the spell library's per-player spell casting, written from this mod's calls: learned spells and the cast rules.
package dev.louis.nebula.api.manager;

import dev.louis.nebula.api.event.SpellCastCallback;
import dev.louis.nebula.api.spell.Spell;
import dev.louis.nebula.api.spell.SpellType;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

public class SpellManager {
	private static final Map<class_1657, SpellManager> BY_PLAYER = new WeakHashMap<>();

	private final class_1657 player;
	private final Set<SpellType<?>> learned = new HashSet<>();

	private SpellManager(class_1657 player) {
		this.player = player;
	}

	public static synchronized SpellManager of(class_1657 player) {
		return BY_PLAYER.computeIfAbsent(player, SpellManager::new);
	}

	public void learnSpell(SpellType<?> spellType) {
		learned.add(spellType);
	}

	public boolean hasLearned(SpellType<?> spellType) {
		return learned.contains(spellType);
	}

	// Casts on the logical server only: a client would send the request to its server, which the stand-in does not link.
	public boolean cast(SpellType<?> spellType) {
		if (player.method_37908().method_8608()) return false;
		Spell spell = spellType.create(player);
		if (!spell.isCastable() || SpellCastCallback.EVENT.invoker().interact(player, spell) == class_1269.field_5814) return false;
		player.getManaManager().addMana(-spellType.getManaCost());
		spell.cast();
		return true;
	}
}
