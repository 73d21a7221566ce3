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

	private final ResourceKey<CreativeModeTab> tabKey;
	private final Map<Key, ItemStack> stacks = new LinkedHashMap<>();
	private final Map<Key, TabVisibility> visibility = new HashMap<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

	// One entry per item + tag: accepting it again merges the visibilities.
	@Override
	public void m_246267_(ItemStack stack, TabVisibility vis) {
		if (stack.isEmpty())
			throw new IllegalArgumentException("Empty stack added to creative tab " + tabKey.location());
		Key key = new Key(stack.m_41720_(), stack.m_41783_());
		stacks.putIfAbsent(key, stack);
		visibility.merge(key, vis, (a, b) -> a == b ? a : TabVisibility.PARENT_AND_SEARCH_TABS);
	}


	public List<ItemStack> getParentEntries() { return without(TabVisibility.SEARCH_TAB_ONLY); }
	public List<ItemStack> getSearchEntries() { return without(TabVisibility.PARENT_TAB_ONLY); }

	private List<ItemStack> without(TabVisibility vis) {
		return stacks.keySet().stream().filter(k -> visibility.get(k) != vis).map(stacks::get).toList();
	}
}
