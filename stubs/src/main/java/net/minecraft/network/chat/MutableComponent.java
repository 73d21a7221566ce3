// Stand-in for the host, not the real code.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String text;
	private final boolean translatable;
	private Style style;
	private final List<Component> siblings;

	MutableComponent(String text, boolean translatable, Style style, List<Component> siblings) {
		this.text = text;
		this.translatable = translatable;
		this.style = style;
		this.siblings = siblings;
	}

	@Override public Style getStyle() { return style; }
	@Override public List<Component> getSiblings() { return siblings; }
	@Override public MutableComponent m_6881_() { return new MutableComponent(text, translatable, style, new ArrayList<>(siblings)); }
	public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
	public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
	/**
	 * Replaces the style, storing any format as its colour; the game's merges formats into the
	 * existing style.
	 */
	public MutableComponent m_130940_(ChatFormatting format) { style = new Style(format); return this; }
	@Override public String toString() { return getString(); }

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}
}
