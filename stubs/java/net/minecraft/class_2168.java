// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
	private final class_2165 output;
	private final class_243 position;
	private final class_3218 world;
	private final int level;
	private final String name;
	private final class_2561 displayName;
	private final MinecraftServer server;
	private final class_1297 entity;

	public class_2168(class_2165 output, class_243 pos, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
		this.output = output;
		this.position = pos;
		this.world = world;
		this.level = level;
		this.name = name;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public class_1297 method_9228() {
		return entity;
	}

	public boolean method_43737() {
		return entity instanceof class_3222;
	}

	public class_3222 method_44023() {
		return entity instanceof class_3222 player ? player : null;
	}

	public MinecraftServer method_9211() {
		return server;
	}

	public class_243 method_9222() {
		return position;
	}

	public class_3218 method_9225() {
		return world;
	}

	public void method_45068(class_2561 message) {
		output.method_43496(message);
	}

	public void method_9213(class_2561 message) {
		output.method_43496(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
	}

	// Sends the feedback to this source and, when broadcasting, to the other operators as "[name: text]".
	public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
		class_2561 feedback = feedbackSupplier.get();
		output.method_43496(feedback);
		// Unlike Minecraft, this stub broadcasts without checking the sendCommandFeedback and
		// logAdminCommands game rules or whether the source is silent.
		if (!broadcastToOps) return;
		class_2561 broadcast = class_2561.method_43470("[" + name + ": ").method_10852(feedback).method_10852(class_2561.method_43470("]")).method_27692(class_124.field_1080);
		for (class_3222 player : server.method_3760().method_14571())
			if (player != output && server.method_3760().method_14569(player.method_7334())) player.method_43496(broadcast);
		if (output != server) server.method_43496(broadcast);
	}
}
