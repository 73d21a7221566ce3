// Stand-in for the host, not the real code.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

// One line of text in one style (vanilla: a char visitor).
public record FormattedCharSequence(String getString, Style getStyle) {}
