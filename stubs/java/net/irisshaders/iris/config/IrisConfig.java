// Stand-in for Iris's IrisConfig.
package net.irisshaders.iris.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Properties;

public class IrisConfig {
	private final Path propertiesPath;
	private String shaderPackName;
	private boolean enableShaders = true;

	public IrisConfig(Path propertiesPath) {
		this.propertiesPath = propertiesPath;
	}

	public void initialize() throws IOException {
		// A missing file only keeps the defaults here; Iris's config also writes a default file in
		// that case.
		if (!Files.exists(propertiesPath)) return;
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(propertiesPath)) {
			properties.load(reader);
		}
		shaderPackName = properties.getProperty("shaderPack");
		enableShaders = !"false".equals(properties.getProperty("enableShaders"));
	}

	public boolean areShadersEnabled() {
		return enableShaders;
	}

	public Optional<String> getShaderPackName() {
		return Optional.ofNullable(shaderPackName);
	}
}
