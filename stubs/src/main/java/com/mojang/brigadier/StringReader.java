// Stand-in for the host, not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;
import java.util.function.Function;

public class StringReader implements ImmutableStringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) { this.string = string; }
	public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }
	@Override public String getString() { return string; }
	@Override public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public void skip() { cursor++; }
	public CommandSyntaxException error(String message) { return new SimpleCommandExceptionType(() -> message).createWithContext(this); }
	public int readInt() throws CommandSyntaxException { return readNumber("integer", Integer::parseInt); }
	public double readDouble() throws CommandSyntaxException { return readNumber("double", Double::parseDouble); }

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) skip();
		return string.substring(start, cursor);
	}

	private <T> T readNumber(String what, Function<String, T> parser) throws CommandSyntaxException {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
		String number = string.substring(start, cursor);
		try {
			return parser.apply(number);
		} catch (NumberFormatException e) {
			cursor = start;
			throw error(number.isEmpty() ? "Expected " + what : "Invalid " + what + " '" + number + "'");
		}
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		// Reads only an unquoted word; Brigadier's readBoolean uses readString, so a quoted "true"
		// parses there but not here.
		String value = readUnquotedString();
		if (value.equals("true") || value.equals("false")) return value.equals("true");
		cursor = start;
		throw error(value.isEmpty() ? "Expected bool" : "Invalid bool, expected true or false but found '" + value + "'");
	}

	public void expect(char c) throws CommandSyntaxException {
		if (!canRead() || peek() != c) throw error("Expected '" + c + "'");
		skip();
	}
}
