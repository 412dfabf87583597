// Stand-in for Minecraft's EntityRendererFactory (class_5617).
package net.minecraft;

public interface class_5617 {
	class class_5618 {
		private final class_5599 field_27768;

		public class_5618(class_5599 modelLoader) {
			field_27768 = modelLoader;
		}

		public class_5599 method_32170() {
			return field_27768;
		}
	}
}
