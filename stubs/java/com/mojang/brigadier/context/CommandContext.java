// Stand-in for Mojang brigadier's CommandContext: the source and parsed arguments handed to a Command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;
	private final Command<S> command;

	public CommandContext(S source, Map<String, Object> arguments, Command<S> command) {
		this.source = source;
		this.arguments = arguments;
		this.command = command;
	}

	public S getSource() {
		return source;
	}

	public Command<S> getCommand() {
		return command;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object result = arguments.get(name);
		if (result == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Primitive classes skip the check here; brigadier checks them as their wrapper (int.class
		// as Integer) and throws on a mismatch.
		if (!clazz.isPrimitive() && !clazz.isInstance(result)) {
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		}
		return (V) result;
	}
}
