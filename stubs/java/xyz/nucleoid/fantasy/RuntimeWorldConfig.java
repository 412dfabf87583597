// Stand-in for Fantasy's RuntimeWorldConfig.
package xyz.nucleoid.fantasy;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_2874;
import net.minecraft.class_5321;
import xyz.nucleoid.fantasy.util.VoidChunkGenerator;

public class RuntimeWorldConfig {
	/**
	 * The dimension type, difficulty and generator are stored but never read, so worlds built here
	 * don't get them, while Fantasy applies them to the world it creates.
	 */
	private class_5321<class_2874> dimensionType;
	private class_1267 difficulty = class_1267.field_5802;
	private final Map<class_1928.class_4313<class_1928.class_4312>, Integer> intRules = new LinkedHashMap<>();
	private RuntimeWorld.Constructor worldConstructor = RuntimeWorld::new;
	private VoidChunkGenerator generator;

	public RuntimeWorldConfig setDimensionType(class_5321<class_2874> dimensionType) {
		this.dimensionType = dimensionType;
		return this;
	}

	public RuntimeWorldConfig setDifficulty(class_1267 difficulty) {
		this.difficulty = difficulty;
		return this;
	}

	public RuntimeWorldConfig setGameRule(class_1928.class_4313<class_1928.class_4312> key, int value) {
		intRules.put(key, value);
		return this;
	}

	public RuntimeWorldConfig setWorldConstructor(RuntimeWorld.Constructor worldConstructor) {
		this.worldConstructor = worldConstructor;
		return this;
	}

	public RuntimeWorldConfig setGenerator(VoidChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	public RuntimeWorld.Constructor getWorldConstructor() {
		return worldConstructor;
	}

	void applyGameRules(class_1928 rules) {
		intRules.forEach((key, value) -> rules.method_20746(key).method_35236(value, null));
	}
}
