// Stand-in for the spell library's per-player mana, written from this mod's calls: a mana count kept between 0 and a maximum.
package dev.louis.nebula.api.manager;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;

public class ManaManager {
	public static final int MAX_MANA = 20;
	private static final Map<class_1657, ManaManager> BY_PLAYER = new WeakHashMap<>();

	private int mana = MAX_MANA;

	public static synchronized ManaManager of(class_1657 player) {
		return BY_PLAYER.computeIfAbsent(player, p -> new ManaManager());
	}

	public int getMana() {
		return mana;
	}

	public void addMana(int amount) {
		mana = Math.max(0, Math.min(MAX_MANA, mana + amount));
	}
}
