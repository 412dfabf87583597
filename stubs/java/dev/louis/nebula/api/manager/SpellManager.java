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
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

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

	public boolean hasLearned(SpellType<?> spellType) {
		return learned.contains(spellType);
	}

	// A client's cast goes to its integrated server.
	public boolean cast(SpellType<?> spellType) {
		if (player.method_37908().method_8608()) {
			MinecraftServer server = class_310.method_1551().field_1766;
			server.method_40000(() -> of(server.method_3760().method_14602(player.method_5667())).cast(spellType));
			return true;
		}
		Spell spell = spellType.create(player);
		if (!spell.isCastable() || SpellCastCallback.EVENT.invoker().interact(player, spell) == class_1269.field_5814) return false;
		player.getManaManager().addMana(-spellType.getManaCost());
		spell.cast();
		return true;
	}
}
