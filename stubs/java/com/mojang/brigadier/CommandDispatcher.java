// Stand-in for Mojang brigadier's CommandDispatcher: holds the command tree, parses command lines against it and runs them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType TRAILING_DATA = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
			throw (reader.getCursor() == 0 ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
		}
		CommandContext<S> context = parse.getContext();
		if (context.getCommand() == null) throw UNKNOWN_COMMAND.createWithContext(reader);
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parseNodes(root, new StringReader(command), source, new LinkedHashMap<>());
	}

	// Tries each child that may follow `node` here; keeps the attempt that read furthest (a full parse reads furthest).
	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		ParseResults<S> best = null;
		for (CommandNode<S> child : node.getRelevantNodes(reader)) {
			if (!child.canUse(source)) continue;
			StringReader childReader = new StringReader(reader);
			Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
			try {
				child.parse(childReader, childArguments);
				if (childReader.canRead() && childReader.peek() != ' ') throw TRAILING_DATA.createWithContext(childReader);
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			ParseResults<S> result;
			if (childReader.canRead(2)) {
				childReader.skip();
				result = parseNodes(child, childReader, source, childArguments);
			} else {
				result = new ParseResults<>(new CommandContext<>(source, childArguments, child.getCommand()), childReader, Map.of());
			}
			// Brigadier's dispatcher instead sorts the successful attempts, preferring one that
			// consumed the whole input and then one without errors; this stub compares only cursor
			// positions, so on a tie the earlier child wins.
			if (best == null || result.getReader().getCursor() > best.getReader().getCursor()) best = result;
		}
		return best != null ? best : new ParseResults<>(new CommandContext<>(source, arguments, node.getCommand()), reader, errors);
	}
}
