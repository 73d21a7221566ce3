// Stand-in for the host, not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() { super(null, s -> true); }
	@Override public String getName() { return ""; }
	@Override public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) {}
	@Override public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) { return Suggestions.empty(); }
}
