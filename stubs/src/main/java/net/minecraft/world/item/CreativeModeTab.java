// Stand-in for the host, not the real code.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

// Tabs are only named by their keys (CreativeModeTabs); contents go through Output.
public class CreativeModeTab {
	public interface Output {
		void m_246267_(ItemStack stack, TabVisibility visibility);

		default void m_246326_(ItemLike item) { m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
	}

	public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
}
