/*
 * Holds the enchantment deferred register for the "xp_theory" namespace with a single entry, whose
 * AnimaConduitEnchantment instance is created by its supplier only when the register fires.
 */
package net.mcreator.xptheory.init;

import net.mcreator.xptheory.enchantment.AnimaConduitEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class XpTheoryModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "xp_theory");
	public static final RegistryObject<Enchantment> ANIMA_CONDUIT = REGISTRY.register("anima_conduit", () -> new AnimaConduitEnchantment());
}
