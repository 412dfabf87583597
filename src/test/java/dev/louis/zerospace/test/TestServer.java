// Test harness: starts the stand-in server once per JVM, in a fresh game directory, the way the launcher does.
package dev.louis.zerospace.test;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/**
 * All test classes get the server through get(), so they share one world, one config and one gold
 * count.
 */
public final class TestServer {
	private static MinecraftServer server;

	public static Path gameDir() {
		// fabric.gameDir wins; otherwise run, relative to the working directory.
		return Path.of(System.getProperty("fabric.gameDir", "run"));
	}

	/**
	 * synchronized, so two callers at once cannot start two servers.
	 */
	public static synchronized MinecraftServer get() {
		if (server == null) {
			if (Files.exists(gameDir())) {
				try (Stream<Path> files = Files.walk(gameDir())) {
					// Reverse order deletes files before the folders holding them; a failed delete
					// is ignored.
					files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
			server = Main.createServer(gameDir());
		}
		return server;
	}
}
