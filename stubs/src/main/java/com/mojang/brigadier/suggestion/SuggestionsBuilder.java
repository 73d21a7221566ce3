// Stand-in for the host, not the real code.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
	public String getRemaining() { return input.substring(start); }
	public String getRemainingLowerCase() { return getRemaining().toLowerCase(Locale.ROOT); }
	public Suggestions build() { return Suggestions.create(result); }
	public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }

	public SuggestionsBuilder suggest(String text) {
		if (!text.equals(getRemaining())) result.add(new Suggestion(text));
		return this;
	}

	/**
	 * Brigadier keeps integers as IntegerSuggestion, sorted by value; here they become text and
	 * sort as strings.
	 */
	public SuggestionsBuilder suggest(int value) { return suggest(Integer.toString(value)); }
}
