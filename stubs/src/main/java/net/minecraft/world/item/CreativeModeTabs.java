// Stand-in for the host, not the real code.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");

	private static ResourceKey<CreativeModeTab> key(String id) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, new ResourceLocation(id)); }

	/**
	 * Three tabs only, unlike vanilla's full list.
	 */
	public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(key("combat"), f_256968_, key("spawn_eggs")); }
}
