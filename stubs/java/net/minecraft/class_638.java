// Stand-in for Minecraft's ClientWorld (class_638).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
	private final class_5455 registryManager;
	private final class_1928 gameRules = new class_1928();

	public class_638(class_5321<class_1937> registryKey, class_5455 registryManager) {
		super(registryKey, true);
		this.registryManager = registryManager;
	}

	@Override
	public class_5455 method_30349() {
		return registryManager;
	}

	@Override
	public class_1928 method_8450() {
		return gameRules;
	}

	@Override
	public MinecraftServer method_8503() {
		return null;
	}

	/**
	 * Scans all entities on each call; Minecraft keeps and returns its own player list.
	 */
	@Override
	public List<class_742> method_18456() {
		List<class_742> players = new ArrayList<>();
		for (class_1297 entity : entities.values()) if (entity instanceof class_742 player) players.add(player);
		return players;
	}

	public Iterable<class_1297> method_18112() {
		return this.method_27909();
	}
}
