// Stand-in for the host, not the real code.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

// Plain metrics: characters are 6 px wide, lines 9 px high. Text is never wrapped (the mod splits with no width limit).
public class Font {
	public final int f_92710_ = 9;

	public int m_92724_(FormattedCharSequence text) { return text.getString().length() * 6; }

	public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) { return List.of(new FormattedCharSequence(text.getString(), text.getStyle())); }
}
