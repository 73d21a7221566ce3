// Stand-in for the host, not the real code.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
	private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
	private final List<ParsedArgument<S, CommandNode<S>>> nodes = new ArrayList<>(); // each parsed node with its range
	private final S source;
	private Command<S> command;

	public CommandContextBuilder(S source) { this.source = source; }
	public S getSource() { return source; }
	public List<ParsedArgument<S, CommandNode<S>>> getNodes() { return nodes; }
	public Command<S> getCommand() { return command; }
	public void withArgument(String name, ParsedArgument<S, ?> argument) { arguments.put(name, argument); }
	public void withNode(CommandNode<S> node, int start, int end) { nodes.add(new ParsedArgument<>(start, end, node)); }
	public void withCommand(Command<S> command) { this.command = command; }
	public CommandContext<S> build() { return new CommandContext<>(source, Map.copyOf(arguments)); }

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
		copy.command = command;
		copy.arguments.putAll(arguments);
		copy.nodes.addAll(nodes);
		return copy;
	}
}
