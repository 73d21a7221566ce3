// Stand-in for the host, not the real code.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString());
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	@Override public String getMessage() { return message.getString() + (input == null ? "" : " at position " + cursor + ": " + getContext()); }

	public String getContext() {
		// Brigadier clamps the cursor to the input length first; this stub does not.
		return input == null ? null : (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]";
	}
}
