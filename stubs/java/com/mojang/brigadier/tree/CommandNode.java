// Stand-in for Mojang brigadier's CommandNode: one node of the command tree, with its children, requirement and command.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public abstract String getName();

	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	/**
	 * Brigadier throws UnsupportedOperationException when the added node is a RootCommandNode;
	 * this stub merges it like any other node.
	 */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.command != null) existing.command = node.command;
		node.children.values().forEach(existing::addChild);
	}

	public List<CommandNode<S>> getRelevantNodes(StringReader reader) {
		int end = reader.getString().indexOf(' ', reader.getCursor());
		CommandNode<S> literal = children.get(reader.getString().substring(reader.getCursor(), end < 0 ? reader.getString().length() : end));
		if (literal instanceof LiteralCommandNode) return List.of(literal);
		return children.values().stream().filter(node -> node instanceof ArgumentCommandNode).toList();
	}
}
