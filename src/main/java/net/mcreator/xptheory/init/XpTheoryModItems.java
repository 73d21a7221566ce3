/*
 * Registers the mod's three items under "xp_theory": a spawn egg for the enchanter and the
 * enhancing and cleansing books. Each is created by its supplier when the deferred register fires.
 */
package net.mcreator.xptheory.init;

import net.mcreator.xptheory.item.CleansingBookItem;
import net.mcreator.xptheory.item.EnhancingBookItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class XpTheoryModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "xp_theory");
	/**
	 * The egg takes the RegistryObject rather than the resolved type, so it can be built before
	 * the entity type is available. The two ints are its colours.
	 */
	public static final RegistryObject<Item> ENCHANTER_SPAWN_EGG = REGISTRY.register("enchanter_spawn_egg",
			() -> new ForgeSpawnEggItem(XpTheoryModEntities.ENCHANTER, -6349756, -16129588, new Item.Properties()));
    public static final RegistryObject<Item> ENHANCING_BOOK = REGISTRY.register("enhancing_book",
            () -> new EnhancingBookItem());
    public static final RegistryObject<Item> CLEANSING_BOOK = REGISTRY.register("cleansing_book",
            () -> new CleansingBookItem());
}
