/*
 * Base for spells that can be cast only when the parent's check passes and the caster's inventory
 * stack from method_7372(3) matches ZerospaceItems.CROWN.
 */
package dev.louis.zerospace.spell;

import dev.louis.nebula.api.spell.Spell;
import dev.louis.nebula.api.spell.SpellType;
import dev.louis.zerospace.item.ZerospaceItems;

import net.minecraft.class_1657;

public abstract class CrownSpell extends Spell {
    public CrownSpell(SpellType<?> spellType, class_1657 caster) {
        super(spellType, caster);
    }

    @Override
    public boolean isCastable() {
        return super.isCastable() && getCaster().method_31548().method_7372(3).method_31574(ZerospaceItems.CROWN);
    }
}
