/*
 * Forge entry point for the xp_theory mod: on construction it takes the mod event bus and hands it
 * to six register calls in turn, so its sounds, entities, items, enchantments, mob enchants and
 * argument types get registered.
 */
package net.mcreator.xptheory;

import net.mcreator.xptheory.init.XpTheoryModEnchantments;
import net.mcreator.xptheory.init.XpTheoryModEntities;
import net.mcreator.xptheory.init.XpTheoryModItems;
import net.mcreator.xptheory.init.XpTheoryModSounds;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("xp_theory")
public class XpTheoryMod {
	public static final String MODID = "xp_theory";

	public XpTheoryMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		XpTheoryModSounds.REGISTRY.register(bus);
		XpTheoryModEntities.REGISTRY.register(bus);
		XpTheoryModItems.REGISTRY.register(bus);
		XpTheoryModEnchantments.REGISTRY.register(bus);
		XPTheoryModMobEnchants.register(bus);
		XpTheoryModArgumentTypes.register(bus);
	}
}
