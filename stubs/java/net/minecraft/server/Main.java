// Stand-in for Minecraft's dedicated server Main: starts the server in-process, ticks it and runs console commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1959;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

public class Main {
	/**
	 * Ignores args, while Minecraft's dedicated server parses options such as nogui, port and
	 * world.
	 */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = createServer(FabricLoader.getInstance().getGameDir());
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null; ) {
					String command = line.trim();
					// Stop is handled here directly; Minecraft sends every console line, stop
					// included, through the command dispatcher.
					if (command.equals("stop")) server.method_40000(() -> server.method_3747(false));
					else if (!command.isEmpty()) server.method_40000(() -> server.method_3734().method_44252(server.method_3739(), command));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}, "Server console handler");
		console.setDaemon(true);
		console.start();
		System.out.println("Done! For help, type \"help\"");
		// Ticks on the calling thread in 50 ms steps; Minecraft's server loop runs on its own
		// server thread.
		while (server.method_3806()) {
			long start = System.nanoTime();
			server.method_3748(() -> System.nanoTime() - start < 50_000_000L);
			if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) class_310.method_1551().method_1574();
			long sleep = 50_000_000L - (System.nanoTime() - start);
			if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
		}
		System.out.println("Stopping server");
	}

	// Runs the mod initializers, builds the registries and the overworld, registers the commands and fires SERVER_STARTED.
	public static MinecraftServer createServer(Path gameDir) {
		System.setProperty("fabric.gameDir", gameDir.toString());
		for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) initializer.onInitialize();
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT)
			for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) initializer.onInitializeClient();
		class_2378<class_1959> biomes = new class_2370<>(class_7924.field_41236);
		class_2378.method_10230(biomes, class_2960.method_60654("the_void"), new class_1959());
		class_2378<class_2874> dimensionTypes = new class_2370<>(class_7924.field_41241);
		for (String id : List.of("overworld", "the_nether", "the_end")) class_2378.method_10230(dimensionTypes, class_2960.method_60654(id), new class_2874());
		class_2378<class_8110> damageTypes = new class_2370<>(class_7924.field_42534);
		class_8111.method_48839(damageTypes);
		MinecraftServer server = new MinecraftServer(new class_5455.class_6892(List.of(biomes, dimensionTypes, damageTypes)));
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
			class_310.method_1551().field_1766 = server;
			class_310.method_1551().field_1734 = true;
		}
		return server;
	}
}
