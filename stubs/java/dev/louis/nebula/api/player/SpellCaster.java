// Stand-in for the spell library's player interface, written from this mod's calls: the mana and spell managers of a player.
package dev.louis.nebula.api.player;

import dev.louis.nebula.api.manager.ManaManager;
import dev.louis.nebula.api.manager.SpellManager;
import net.minecraft.class_1657;

public interface SpellCaster {
	default ManaManager getManaManager() {
		return ManaManager.of((class_1657) this);
	}

	default SpellManager getSpellManager() {
		return SpellManager.of((class_1657) this);
	}
}
