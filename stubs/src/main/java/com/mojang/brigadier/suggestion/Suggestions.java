// Stand-in for the host, not the real code.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

// distinct and sorted, as brigadier presents them
public record Suggestions(List<Suggestion> getList) {
	/**
	 * The TreeSet collapses texts that differ only in case, while brigadier keeps both and only
	 * sorts them ignoring case.
	 */
	public static Suggestions create(Collection<Suggestion> suggestions) { return new Suggestions(new TreeSet<>(suggestions).stream().toList()); }
	public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(create(List.of())); }
}
