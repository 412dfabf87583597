/*
 * Defines a key binding with key code -1 in its own spell category, and shouldShow, which is true
 * only while a client player exists and its method_31548().method_7372(3) stack is
 * ZerospaceItems.CROWN.
 */
package dev.louis.zerospace.client.keybind;

import dev.louis.zerospace.item.ZerospaceItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class CrownSpellKeyBinding extends class_304 {

	public CrownSpellKeyBinding() {
		super("key.chaincrown.spell.orb", class_3675.class_307.field_1668, -1, "category.chaincrown.spells");

	}

	public boolean shouldShow() {
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) return false;
		return player.method_31548().method_7372(3).method_31574(ZerospaceItems.CROWN);
	}

	@Override
	public int compareTo(Object o) {
		// The argument is cast to class_304, so comparing with any other type throws
		// ClassCastException.
		return super.method_1430((class_304) o);
	}
}
