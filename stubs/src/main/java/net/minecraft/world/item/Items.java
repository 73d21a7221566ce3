// Stand-in for the host, not the real code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only three items, while vanilla registers every item of the game.
 */
public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item.Properties().m_41503_(528));
	public static final Item IRON_SWORD = register("iron_sword", new Item.Properties().m_41503_(250));

	private static Item register(String id, Item.Properties properties) {
		Item item = new Item(properties);
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}
}
