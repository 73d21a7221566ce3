// Stand-in for the host, not the real code.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

// Ids are namespaced by the registering mod, which the loader gives.
public class RegisterGuiOverlaysEvent extends Event {
	private final String modId;
	private final List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays;

	public RegisterGuiOverlaysEvent(String modId, List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays) { this.modId = modId; this.overlays = overlays; }

	// Drawn right after `other`.
	public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
		ResourceLocation key = new ResourceLocation(modId, id);
		List<ResourceLocation> ids = overlays.stream().map(Map.Entry::getKey).toList();
		if (!ids.contains(other) || ids.contains(key)) throw new IllegalArgumentException("Cannot register overlay " + key + " above " + other);
		overlays.add(ids.indexOf(other) + 1, Map.entry(key, overlay));
	}
}
