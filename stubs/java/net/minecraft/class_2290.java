// Stand-in for Minecraft's ItemStackArgument (class_2290).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2290 {
	private static final SimpleCommandExceptionType OVERSTACKED = new SimpleCommandExceptionType(new LiteralMessage("Can't give more than the maximum stack size"));
	private final class_1792 item;

	public class_2290(class_1792 item) {
		this.item = item;
	}

	public class_1799 method_9781(int amount, boolean checkOverstack) throws CommandSyntaxException {
		class_1799 stack = new class_1799(item, amount);
		if (checkOverstack && amount > stack.method_7914()) throw OVERSTACKED.create();
		return stack;
	}
}
