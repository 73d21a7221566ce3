// Stand-in for the host, not the real code.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.CreativeModeTab.TabVisibility;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
	private record Key(Item item, CompoundTag tag) {}
	private record Entry(ItemStack stack, TabVisibility vis) {}

	private final ResourceKey<CreativeModeTab> tabKey;
	private final Map<Key, Entry> entries = new LinkedHashMap<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

	// One entry per item + tag: accepting it again merges the visibilities.
	@Override
	public void m_246267_(ItemStack stack, TabVisibility vis) {
		if (stack.isEmpty())
			throw new IllegalArgumentException("Empty stack added to creative tab " + tabKey.location());
		entries.merge(new Key(stack.m_41720_(), stack.m_41783_()), new Entry(stack, vis),
				(a, b) -> a.vis == b.vis ? a : new Entry(a.stack, TabVisibility.PARENT_AND_SEARCH_TABS));
	}

	public List<ItemStack> getParentEntries() { return without(TabVisibility.SEARCH_TAB_ONLY); }
	public List<ItemStack> getSearchEntries() { return without(TabVisibility.PARENT_TAB_ONLY); }

	private List<ItemStack> without(TabVisibility vis) {
		return entries.values().stream().filter(e -> e.vis != vis).map(Entry::stack).toList();
	}
}
