// Stand-in for the host, not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import java.util.function.Function;

public record DynamicCommandExceptionType(Function<Object, Message> function) implements CommandExceptionType {
	public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(this, function.apply(arg)); }
}
