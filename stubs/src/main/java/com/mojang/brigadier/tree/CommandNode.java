// Stand-in for the host, not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
	public Command<S> getCommand() { return command; }
	public Collection<CommandNode<S>> getChildren() { return children.values(); }
	public boolean canUse(S source) { return requirement.test(source); }
	public abstract String getName();
	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;
	public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;

	// a node added again under a known name merges into the existing one
	public void addChild(CommandNode<S> node) {
		// Brigadier throws when a RootCommandNode is added as a child; this stub accepts it.
		CommandNode<S> existing = children.putIfAbsent(node.getName(), node);
		if (existing == null) return;
		if (node.command != null) existing.command = node.command;
		node.getChildren().forEach(existing::addChild);
	}

	// a literal matching the next word wins over the argument children
	public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
		CommandNode<S> literal = children.get(reader.getRemaining().split(" ", -1)[0]);
		return literal instanceof LiteralCommandNode ? List.of(literal) : children.values().stream().filter(c -> c instanceof ArgumentCommandNode).toList();
	}
}
