// Stand-in for Mojang brigadier's LiteralMessage: a Message holding a plain string.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
	@Override
	public String getString() {
		return text;
	}
}
