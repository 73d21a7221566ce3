// Stand-in for the host, not the real code.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui {
	public final List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays = new ArrayList<>(); // in drawing order

	public void render(GuiGraphics graphics, float partialTick) {
		// A fixed 427 by 240, unlike Forge, which passes the scaled window size.
		for (Map.Entry<ResourceLocation, IGuiOverlay> e : overlays) e.getValue().render(this, graphics, partialTick, 427, 240);
	}
}
