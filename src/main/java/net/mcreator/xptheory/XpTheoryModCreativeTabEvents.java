package net.mcreator.xptheory;

import net.mcreator.xptheory.init.XpTheoryModItems;
import net.mcreator.xptheory.item.EnhancingBookItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xp_theory", bus = Mod.EventBusSubscriber.Bus.MOD)
public class XpTheoryModCreativeTabEvents {

	@SubscribeEvent
	public static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {

		// Books are added only to this one vanilla tab.
		if (event.getTabKey() != CreativeModeTabs.f_256968_)
			return;

		// Add the Cleansing Book
		event.m_246326_(XpTheoryModItems.CLEANSING_BOOK.get());

		/* Add the books for enchants
		 * Basically just register a book item for every single enchantment with every level up to the max level. */
		for (var enchant : XPTheoryModMobEnchants.getRegistry().getValues()) {
			// Enchants with no positive max level produce no books.
			int max = enchant.getMaxLevel();
			if (max <= 0)
				continue;

			// Highest level always visible in normal creative tab
			event.m_246267_(EnhancingBookItem.create(enchant, max), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);

			// The max level book is added again for search, since the parent-tab entry is not
			// searchable.
			event.m_246267_(EnhancingBookItem.create(enchant, max), CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);

			// All lower levels only show in search tab (very spammy likely)
			for (int lvl = 1; lvl < max; lvl++) {
				// Levels 1 through max minus one appear only in search.
				event.m_246267_(EnhancingBookItem.create(enchant, lvl), CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
			}
		}
	}
}
