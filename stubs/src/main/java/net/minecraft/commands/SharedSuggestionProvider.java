// Stand-in for the host, not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface SharedSuggestionProvider {
	boolean m_6761_(int level);

	// an id matches when its full form or its path starts with the typed text
	static CompletableFuture<Suggestions> m_82957_(Stream<ResourceLocation> ids, SuggestionsBuilder builder) {
		String typed = builder.getRemainingLowerCase();
		ids.filter(id -> id.toString().startsWith(typed) || id.m_135815_().startsWith(typed)).forEach(id -> builder.suggest(id.toString()));
		return builder.buildFuture();
	}
}
