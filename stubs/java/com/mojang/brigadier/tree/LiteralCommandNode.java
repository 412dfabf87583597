// Stand-in for Mojang brigadier's LiteralCommandNode: a node matching one fixed word (CommandNode.getRelevantNodes picks it only when the next word is that word).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> arguments) {
		// Skips without checking; brigadier fails on mismatched text.
		reader.setCursor(reader.getCursor() + literal.length());
	}
}
