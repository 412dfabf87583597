// Stand-in for the spell library's SpellType, written from this mod's calls.
package dev.louis.nebula.api.spell;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class SpellType<T extends Spell> {
	private static final Map<class_2960, SpellType<?>> REGISTRY = new LinkedHashMap<>();

	private final class_2960 id;
	private final Factory<T> factory;
	private final int manaCost;
	private final boolean needsLearning;

	private SpellType(class_2960 id, Builder<T> builder) {
		this.id = id;
		this.factory = builder.factory;
		this.manaCost = builder.manaCost;
		this.needsLearning = builder.needsLearning;
	}

	public static <T extends Spell> SpellType<T> register(class_2960 id, Builder<T> builder) {
		SpellType<T> type = new SpellType<>(id, builder);
		REGISTRY.put(id, type);
		return type;
	}

	public static SpellType<?> get(class_2960 id) {
		return REGISTRY.get(id);
	}

	public class_2960 getId() {
		return id;
	}

	public int getManaCost() {
		return manaCost;
	}

	public boolean needsLearning() {
		return needsLearning;
	}

	public T create(class_1657 caster) {
		return factory.create(this, caster);
	}

	@FunctionalInterface
	public interface Factory<T extends Spell> {
		T create(SpellType<T> spellType, class_1657 caster);
	}

	public static class Builder<T extends Spell> {
		private final Factory<T> factory;
		private final int manaCost;
		private boolean needsLearning = true;

		private Builder(Factory<T> factory, int manaCost) {
			this.factory = factory;
			this.manaCost = manaCost;
		}

		public static <T extends Spell> Builder<T> create(Factory<T> factory, int manaCost) {
			return new Builder<>(factory, manaCost);
		}

		public Builder<T> needsLearning(boolean needsLearning) {
			this.needsLearning = needsLearning;
			return this;
		}
	}
}
