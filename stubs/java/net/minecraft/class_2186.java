// Stand-in for Minecraft's EntityArgumentType (class_2186): one entity by @s, @p, @n, @e[type=...], player name or UUID.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.UUID;

public class class_2186 implements ArgumentType<String> {
	private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));

	public static class_2186 method_9309() {
		return new class_2186();
	}

	@Override
	public String parse(StringReader reader) {
		return token(reader);
	}

	static String token(StringReader reader) {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		return reader.getString().substring(start, reader.getCursor());
	}

	public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		class_2168 source = context.getSource();
		if (selector.equals("@s")) {
			if (source.method_9228() == null) throw NOT_FOUND.create();
			return source.method_9228();
		}
		// In this stub, any selector other than @s is resolved to the nearest entity that has not
		// been removed, with entities in the source's world preferred. Minecraft instead parses
		// the full selector syntax and rejects @e without limit=1 for a single-entity argument.
		if (selector.startsWith("@")) {
			String type = selector.startsWith("@e[type=") ? selector.substring(8, selector.indexOf(']')) : null;
			class_2960 typeId = type != null ? class_2960.method_60654(type) : null;
			class_1297 found = null;
			double best = Double.MAX_VALUE;
			for (class_3218 world : source.method_9211().method_3738()) {
				for (class_1297 entity : world.method_27909()) {
					if (selector.startsWith("@p") && !(entity instanceof class_3222)) continue;
					if (typeId != null && !typeId.equals(class_7923.field_41177.method_10221(entity.method_5864()))) continue;
					double d = world == source.method_9225() ? entity.method_19538().method_1025(source.method_9222()) : Double.MAX_VALUE / 2;
					if (!entity.method_31481() && d < best) {
						best = d;
						found = entity;
					}
				}
			}
			if (found == null) throw NOT_FOUND.create();
			return found;
		}
		class_3222 player = source.method_9211().method_3760().method_14566(selector);
		if (player != null) return player;
		try {
			UUID uuid = UUID.fromString(selector);
			for (class_3218 world : source.method_9211().method_3738())
				for (class_1297 entity : world.method_27909())
					if (entity.method_5667().equals(uuid)) return entity;
		} catch (IllegalArgumentException ignored) {
		}
		throw NOT_FOUND.create();
	}
}
