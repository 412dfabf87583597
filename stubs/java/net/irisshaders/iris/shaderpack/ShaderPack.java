// Stand-in for Iris's ShaderPack: a loaded pack's root folder and its option values.
package net.irisshaders.iris.shaderpack;

import java.nio.file.Path;
import java.util.Properties;

public class ShaderPack {
	private final Path root;
	private final Properties options;

	public ShaderPack(Path root, Properties options) {
		this.root = root;
		this.options = options;
	}

	public Path getRoot() {
		return root;
	}

	public Properties getOptions() {
		return options;
	}
}
