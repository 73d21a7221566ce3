// Stand-in for the host, not the real code.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.util.FormattedCharSequence;

// Draws nothing: keeps the tooltips it is given.
public class GuiGraphics {
	public final List<List<FormattedCharSequence>> tooltips = new ArrayList<>();

	public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
		if (!lines.isEmpty()) tooltips.add(List.copyOf(lines));
	}
}
