// Stand-in for Fantasy's Fantasy.
package xyz.nucleoid.fantasy;

import com.google.common.collect.MapMaker;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Fantasy {
	private static final Map<MinecraftServer, Fantasy> INSTANCES = new MapMaker().weakKeys().makeMap();

	private final MinecraftServer server;

	private Fantasy(MinecraftServer server) {
		this.server = server;
	}

	public static Fantasy get(MinecraftServer server) {
		return INSTANCES.computeIfAbsent(server, Fantasy::new);
	}

	// Reopens the world of this id if the server has it, otherwise builds it with the config's constructor and adds it to the server.
	public RuntimeWorldHandle getOrOpenPersistentWorld(class_2960 key, RuntimeWorldConfig config) {
		class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223, key);
		class_3218 world = server.method_3847(worldKey);
		if (world == null) {
			world = config.getWorldConstructor().createWorld(server, worldKey, config, RuntimeWorld.Style.PERSISTENT);
			server.addWorld(world);
		}
		return new RuntimeWorldHandle(world);
	}
}
