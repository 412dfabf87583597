/*
 * Spell that, when cast, hands a task to the caster's server which creates a ControlableOrbEntity
 * for the caster and adds it to the caster's world. Whether it may be cast is decided by
 * CrownSpell.
 */
package dev.louis.zerospace.spell;

import dev.louis.nebula.api.spell.SpellType;
import dev.louis.zerospace.entity.ControlableOrbEntity;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

public class CrownOrbSpell extends CrownSpell {
    public CrownOrbSpell(SpellType<?> spellType, class_1657 caster) {
        super(spellType, caster);
    }

    @Override
    public void cast() {
        // The caster is cast to class_3222, so casting with any other kind of class_1657 throws
        // ClassCastException.
        shootTrackingSkullAt((class_3222) this.getCaster());
    }

    private static void shootTrackingSkullAt(class_3222 player) {
        player.method_5682().method_40000(()-> {
            if (!player.method_5701()) {
                player.method_37908().method_8444(null, 1024, player.method_24515(), 0);
            }

            ControlableOrbEntity controlableOrbEntity = new ControlableOrbEntity(player.method_37908(), player);
            controlableOrbEntity.method_7432(player);
            // The orb takes the player's coordinates with the second one raised by 0.7.
            controlableOrbEntity.method_23327(player.method_23317(), player.method_23318() + 0.7, player.method_23321());
            player.method_37908().method_8649(controlableOrbEntity);
        });
    }
}
