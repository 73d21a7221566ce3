// Stand-in for the host, not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public record SimpleCommandExceptionType(Message message) implements CommandExceptionType {
	public CommandSyntaxException create() { return new CommandSyntaxException(this, message); }

	public CommandSyntaxException createWithContext(ImmutableStringReader reader) {
		return new CommandSyntaxException(this, message, reader.getString(), reader.getCursor());
	}
}
