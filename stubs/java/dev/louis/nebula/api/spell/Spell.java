// Stand-in for the spell library's Spell, written from this mod's calls.
package dev.louis.nebula.api.spell;

import net.minecraft.class_1657;

public abstract class Spell {
	private final SpellType<?> spellType;
	private final class_1657 caster;

	public Spell(SpellType<?> spellType, class_1657 caster) {
		this.spellType = spellType;
		this.caster = caster;
	}

	public class_1657 getCaster() {
		return caster;
	}

	public boolean isCastable() {
		return caster.getManaManager().getMana() >= spellType.getManaCost()
				&& (!spellType.needsLearning() || caster.getSpellManager().hasLearned(spellType));
	}

	public abstract void cast();
}
