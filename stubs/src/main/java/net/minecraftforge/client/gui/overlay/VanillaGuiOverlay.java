// Stand-in for the host, not the real code.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

// In drawing order; they draw nothing here.
public enum VanillaGuiOverlay {
	VIGNETTE, HOTBAR, CHAT_PANEL;

	public ResourceLocation id() { return new ResourceLocation("minecraft", name().toLowerCase()); }
}
