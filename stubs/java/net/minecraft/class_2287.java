// Stand-in for Minecraft's ItemStackArgumentType (class_2287): an item id looked up in the item registry.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_2287 implements ArgumentType<class_2290> {
	private static final DynamicCommandExceptionType UNKNOWN = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown item '" + id + "'"));

	public static class_2287 method_9776(class_7157 registryAccess) {
		return new class_2287();
	}

	@Override
	public class_2290 parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		// This stub takes the whole token up to a space as the id, unlike Minecraft, which also
		// reads bracketed item components after it.
		class_2960 id = class_2960.method_60654(class_2186.token(reader));
		if (!class_7923.field_41178.method_40264(class_5321.method_29179(class_7924.field_41197, id)).isPresent()) {
			reader.setCursor(start);
			throw UNKNOWN.createWithContext(reader, id);
		}
		return new class_2290(class_7923.field_41178.method_10223(id));
	}

	public static class_2290 method_9777(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_2290.class);
	}
}
