// Stand-in for the host, not the real code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int getMinimum, int getMaximum) implements ArgumentType<Integer> {
	public static IntegerArgumentType integer() { return integer(Integer.MIN_VALUE); }
	public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

	@Override
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor(), result = reader.readInt();
		if (result >= getMinimum && result <= getMaximum) return result;
		reader.setCursor(start);
		throw reader.error(result < getMinimum ? "Integer must not be less than " + getMinimum + ", found " + result
				: "Integer must not be more than " + getMaximum + ", found " + result);
	}
}
