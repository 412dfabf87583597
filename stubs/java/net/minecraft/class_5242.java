// Stand-in for Minecraft's UuidArgumentType (class_5242).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.UUID;

public class class_5242 implements ArgumentType<UUID> {
	/**
	 * A literal message is used here; the game uses the translatable argument.uuid.invalid.
	 */
	private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new LiteralMessage("Invalid UUID"));

	public static class_5242 method_27643() {
		return new class_5242();
	}

	@Override
	public UUID parse(StringReader reader) throws CommandSyntaxException {
		String token = class_2186.token(reader);
		try {
			return UUID.fromString(token);
		} catch (IllegalArgumentException e) {
			throw INVALID.createWithContext(reader);
		}
	}

	public static UUID method_27645(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, UUID.class);
	}
}
