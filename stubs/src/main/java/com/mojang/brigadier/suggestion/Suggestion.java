// Stand-in for the host, not the real code.
package com.mojang.brigadier.suggestion;

public record Suggestion(String getText) implements Comparable<Suggestion> {
	@Override public int compareTo(Suggestion o) { return getText.compareToIgnoreCase(o.getText); }
}
