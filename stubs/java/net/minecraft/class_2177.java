// Stand-in for Minecraft's ColorArgumentType (class_2177).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_2177 implements ArgumentType<class_124> {
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(color -> new LiteralMessage("Unknown color '" + color + "'"));

	public static class_2177 method_9276() {
		return new class_2177();
	}

	@Override
	public class_124 parse(StringReader reader) throws CommandSyntaxException {
		String name = reader.readUnquotedString();
		class_124 formatting = class_124.method_533(name);
		// Any formatting that class_124.method_533 resolves is accepted here, while Minecraft's
		// color argument rejects formatting modifiers such as bold.
		if (formatting == null) throw INVALID.createWithContext(reader, name);
		return formatting;
	}

	public static class_124 method_9277(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_124.class);
	}
}
