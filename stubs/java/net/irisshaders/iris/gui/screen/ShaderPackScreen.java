// Stand-in for Iris's ShaderPackScreen.
package net.irisshaders.iris.gui.screen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Iris's real screen lists shader packs; none are listed here.
 */
public class ShaderPackScreen extends class_437 {
	private final class_437 parent;

	public ShaderPackScreen(class_437 parent) {
		super(class_2561.method_43471("options.iris.shaderPackSelection.title"));
		this.parent = parent;
	}

	@Override
	public void method_25393() {
		super.method_25393();
	}

	@Override
	public void method_25419() {
		field_22787.method_1507(parent);
	}
}
