// Stand-in for Minecraft's TextArgumentType (class_2178): a JSON text component filling the rest of the line.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_2178 implements ArgumentType<class_2561> {
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(e -> new LiteralMessage("Invalid chat component: " + e));
	private final class_7157 registryAccess;

	private class_2178(class_7157 registryAccess) {
		this.registryAccess = registryAccess;
	}

	public static class_2178 method_9281(class_7157 registryAccess) {
		return new class_2178(registryAccess);
	}

	@Override
	public class_2561 parse(StringReader reader) throws CommandSyntaxException {
		String json = reader.getRemaining();
		try {
			class_2561 text = class_2561.class_2562.method_10877(json, registryAccess.registries());
			reader.setCursor(reader.getString().length());
			return text;
		} catch (RuntimeException e) {
			throw INVALID.createWithContext(reader, e.getMessage());
		}
	}

	public static class_2561 method_9280(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_2561.class);
	}
}
