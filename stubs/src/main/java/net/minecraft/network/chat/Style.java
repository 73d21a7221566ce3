// Stand-in for the host, not the real code.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// plain: only a colour (nullable)
public record Style(ChatFormatting getColor) {
	public static final Style EMPTY = new Style(null);
}
