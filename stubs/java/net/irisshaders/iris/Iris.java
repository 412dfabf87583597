// Stand-in for Iris's Iris.
package net.irisshaders.iris;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;
import net.fabricmc.loader.api.FabricLoader;
import net.irisshaders.iris.config.IrisConfig;
import net.irisshaders.iris.shaderpack.ShaderPack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Iris {
	public static final Logger logger = LoggerFactory.getLogger("Iris");
	private static final IrisConfig irisConfig = new IrisConfig(FabricLoader.getInstance().getConfigDir().resolve("iris.properties"));
	private static ShaderPack currentPack;
	private static boolean resetShaderPackOptions = false;

	public static Path getShaderpacksDirectory() {
		return FabricLoader.getInstance().getGameDir().resolve("shaderpacks");
	}

	public static Optional<ShaderPack> getCurrentPack() {
		return Optional.ofNullable(currentPack);
	}

	public static void reload() throws IOException {
		irisConfig.initialize();
		currentPack = null;
		loadShaderpack();
	}

	private static void loadShaderpack() {
		if (!irisConfig.areShadersEnabled()) {
			logger.info("Shaders are disabled because enableShaders is set to false in iris.properties");
			return;
		}
		Optional<String> externalName = irisConfig.getShaderPackName();
		if (externalName.isEmpty()) {
			logger.info("Shaders are disabled because no valid shaderpack is selected");
			return;
		}
		if (!loadExternalShaderpack(externalName.get())) logger.warn("Falling back to normal rendering without shaders");
		resetShaderPackOptions = false;
	}

	private static boolean loadExternalShaderpack(String name) {
		Path shaderPackRoot = getShaderpacksDirectory().resolve(name);
		Path shaderPackConfigPath = getShaderpacksDirectory().resolve(name + ".txt");
		// Only a folder counts as a pack here; Iris also loads packs from zip files.
		if (!Files.isDirectory(shaderPackRoot)) {
			logger.error("Failed to load the shaderpack \"{}\" because it does not exist in {}", name, shaderPackRoot);
			return false;
		}
		Properties options = new Properties();
		if (!resetShaderPackOptions && Files.exists(shaderPackConfigPath)) {
			try (Reader reader = Files.newBufferedReader(shaderPackConfigPath)) {
				options.load(reader);
			} catch (IOException e) {
				logger.error("Failed to load the shaderpack config {}", shaderPackConfigPath, e);
				return false;
			}
		}
		// Iris parses the pack's shader sources at this point; here the pack only keeps its root
		// folder and options.
		currentPack = new ShaderPack(shaderPackRoot, options);
		logger.info("Using shaderpack: {}", name);
		return true;
	}
}
