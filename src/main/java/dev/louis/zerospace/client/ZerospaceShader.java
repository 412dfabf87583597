/*
 * Resolves, once at class load, a shader folder and a shader option file inside the first root
 * path of the "zerospace" mod container.
 */
package dev.louis.zerospace.client;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class ZerospaceShader {

	/**
	 * orElseThrow makes class initialization fail if no mod with that id is loaded.
	 */
	public static Path PATH = FabricLoader.getInstance().getModContainer("zerospace").orElseThrow().getRootPaths().get(0).resolve("shader");
	public static Path CONFIG_PATH = FabricLoader.getInstance().getModContainer("zerospace").orElseThrow().getRootPaths().get(0).resolve("shaderconfig.txt");

}
