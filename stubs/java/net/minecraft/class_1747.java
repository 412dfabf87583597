// Stand-in for Minecraft's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) {
		super(settings);
		this.block = block;
	}

	public class_2248 method_7711() {
		return block;
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		// Places beside the clicked face, without Minecraft's placement checks or sound.
		class_2338 pos = context.method_8037().method_10093(context.method_8038());
		if (!context.method_8045().method_8501(pos, block.method_9564())) return class_1269.field_5814;
		if (context.method_8036() == null || !context.method_8036().method_7337()) context.method_8041().method_7934(1);
		return class_1269.field_5812;
	}
}
