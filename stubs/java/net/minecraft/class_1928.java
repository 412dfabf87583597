// Stand-in for Minecraft's GameRules (class_1928).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
	public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory", () -> new class_4310(false));
	public static final class_4313<class_4312> field_19399 = new class_4313<>("randomTickSpeed", () -> new class_4312(3));
	public static final class_4313<class_4312> field_19403 = new class_4313<>("spawnRadius", () -> new class_4312(10));
	private final Map<class_4313<?>, Object> rules = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T method_20746(class_4313<T> key) {
		return (T) rules.computeIfAbsent(key, k -> k.factory.get());
	}

	public boolean method_8355(class_4313<class_4310> key) {
		return this.method_20746(key).method_20753();
	}

	public static final class class_4313<T> {
		private final String name;
		private final Supplier<T> factory;

		class_4313(String name, Supplier<T> factory) {
			this.name = name;
			this.factory = factory;
		}
	}

	public static class class_4310 {
		private boolean value;

		class_4310(boolean value) {
			this.value = value;
		}

		public boolean method_20753() {
			return value;
		}
	}

	public static class class_4312 {
		private int value;

		class_4312(int value) {
			this.value = value;
		}

		public int method_20763() {
			return value;
		}

		/**
		 * The server argument is ignored in this stub, unlike Minecraft, where setting the rule
		 * also runs the rule's change callback for that server.
		 */
		public void method_35236(int value, MinecraftServer server) {
			this.value = value;
		}
	}
}
