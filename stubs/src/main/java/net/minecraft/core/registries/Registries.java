// Stand-in for the host, not the real code.
package net.minecraft.core.registries;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;

public class Registries {
	public static final ResourceKey<Registry<ArgumentTypeInfo<?, ?>>> f_256982_ = key("command_argument_type");
	public static final ResourceKey<Registry<LootItemFunctionType>> f_257015_ = key("loot_function_type");
	public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");

	private static <T> ResourceKey<Registry<T>> key(String path) { return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", path)); }
}
