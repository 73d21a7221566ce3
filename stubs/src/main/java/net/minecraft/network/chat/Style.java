// Stand-in for the host, not the real code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// plain: only a colour (nullable); other formats are ignored
public record Style(ChatFormatting getColor) {
	public static final Style EMPTY = new Style(null);
	public Style applyFormat(ChatFormatting format) { return format.isColor() ? new Style(format) : format == ChatFormatting.RESET ? EMPTY : this; }
	public Style applyTo(Style parent) { return getColor != null ? this : parent; }
}
