// Stand-in for Fantasy's RuntimeWorld.
package xyz.nucleoid.fantasy;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class RuntimeWorld extends class_3218 {
	private final class_1928 gameRules = new class_1928();

	/**
	 * style is ignored here, unlike the real world, which does not save a TEMPORARY world.
	 */
	protected RuntimeWorld(MinecraftServer server, class_5321<class_1937> registryKey, RuntimeWorldConfig config, Style style) {
		super(server, registryKey);
		config.applyGameRules(gameRules);
	}

	// A runtime world keeps its own game rules: the defaults with the config's rules applied.
	@Override
	public class_1928 method_8450() {
		return gameRules;
	}

	public enum Style {
		PERSISTENT,
		TEMPORARY
	}

	@FunctionalInterface
	public interface Constructor {
		RuntimeWorld createWorld(MinecraftServer server, class_5321<class_1937> registryKey, RuntimeWorldConfig config, Style style);
	}
}
