// Stand-in for Minecraft's BlockPosArgumentType (class_2262): three integers, each absolute or "~" relative to the source.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2262 implements ArgumentType<String[]> {
	private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));

	public static class_2262 method_9698() {
		return new class_2262();
	}

	@Override
	public String[] parse(StringReader reader) throws CommandSyntaxException {
		String[] coordinates = new String[3];
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				if (!reader.canRead() || reader.peek() != ' ') throw INCOMPLETE.createWithContext(reader);
				reader.skip();
			}
			coordinates[i] = class_2186.token(reader);
			try {
				// Unlike Minecraft, this stub accepts only absolute integers and ~ offsets, with
				// no ^ local coordinates.
				Integer.parseInt(coordinates[i].startsWith("~") ? coordinates[i].substring(1) + (coordinates[i].length() == 1 ? "0" : "") : coordinates[i]);
			} catch (NumberFormatException e) {
				throw INCOMPLETE.createWithContext(reader);
			}
		}
		return coordinates;
	}

	public static class_2338 method_48299(CommandContext<class_2168> context, String name) {
		String[] c = context.getArgument(name, String[].class);
		class_243 origin = context.getSource().method_9222();
		return new class_2338(coordinate(c[0], origin.field_1352), coordinate(c[1], origin.field_1351), coordinate(c[2], origin.field_1350));
	}

	private static int coordinate(String value, double origin) {
		if (!value.startsWith("~")) return Integer.parseInt(value);
		return (int) Math.floor(origin) + (value.length() > 1 ? Integer.parseInt(value.substring(1)) : 0);
	}
}
