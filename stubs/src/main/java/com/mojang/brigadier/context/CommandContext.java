// Stand-in for the host, not the real code.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, ParsedArgument<S, ?>> arguments) {
	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		// Unlike Brigadier, a mismatched clazz isn't rejected.
		return (V) arguments.get(name).getResult();
	}
}
