// Stand-in for Minecraft's OptionsScreen (class_429).
package net.minecraft;

public class class_429 extends class_437 {
	private final class_437 field_21335;
	private final class_315 field_21336;

	public class_429(class_437 parent, class_315 options) {
		super(class_2561.method_43471("options.title"));
		field_21335 = parent;
		field_21336 = options;
	}
}
