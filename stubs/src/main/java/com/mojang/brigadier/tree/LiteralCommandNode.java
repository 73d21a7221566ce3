// Stand-in for the host, not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
	@Override public String getName() { return literal; }

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (!(reader.getRemaining() + " ").startsWith(literal + " ")) throw reader.error("Expected literal " + literal);
		reader.setCursor(start + literal.length());
		contextBuilder.withNode(this, start, reader.getCursor());
	}

	@Override
	public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		// Brigadier lowercases the literal before this prefix test; this stub compares it as
		// written.
		return (literal.startsWith(builder.getRemainingLowerCase()) ? builder.suggest(literal) : builder).buildFuture();
	}
}
