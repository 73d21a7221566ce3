// Stand-in for the host, not the real code.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
	interface StyledContentConsumer<T> {
		Optional<T> accept(Style style, String text);
	}

	// own text, then the siblings', each with its style over the parent's, until a result is present
	<T> Optional<T> visit(StyledContentConsumer<T> consumer, Style style);
	String getString();
}
