// Stand-in for the host, not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public ParseResults<S> parse(String command, S source) { return parse(root, new StringReader(command), new CommandContextBuilder<>(source)); }
	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	// the first child that parses (a node whose requirement fails is invisible), then its children
	private ParseResults<S> parse(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		// Commits to the first usable child that parses, unlike Brigadier, which parses every
		// usable child and keeps the result that reads furthest with fewest errors; here input
		// that only a later sibling could finish fails.
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(contextSoFar.getSource())) continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') throw reader.error("Expected whitespace to end one argument, but found trailing data");
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			context.withCommand(child.getCommand());
			if (!reader.canRead(2)) return new ParseResults<>(context, reader, Map.of());
			reader.skip();
			return parse(child, reader, context);
		}
		return new ParseResults<>(contextSoFar, original, errors);
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		if (reader.canRead() && parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
		if (reader.canRead() && !parse.getContext().getNodes().isEmpty()) throw reader.error("Incorrect argument for command");
		if (reader.canRead() || parse.getContext().getCommand() == null) throw reader.error("Unknown or incomplete command");
		return parse.getContext().getCommand().run(parse.getContext().build());
	}

	// the children of the node before the end of the input, with the arguments parsed so far
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		String input = parse.getReader().getString();
		CommandNode<S> parent = root;
		int start = 0;
		for (ParsedArgument<S, CommandNode<S>> n : parse.getContext().getNodes()) {
			if (n.end() >= input.length()) { // the word being typed
				start = n.start();
				break;
			}
			parent = n.getResult();
			start = n.end() + 1;
		}
		CommandContext<S> context = parse.getContext().build();
		List<Suggestion> all = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren()) {
			try {
				if (child.canUse(context.getSource())) all.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
			} catch (CommandSyntaxException ignored) {
			}
		}
		return CompletableFuture.completedFuture(Suggestions.create(all));
	}
}
