// Stand-in for the host, not the real code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
	/**
	 * Plain here: not treasure-only, unlike vanilla Mending.
	 */
	public static final Enchantment f_44962_ = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());

	static {
		ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("mending"), f_44962_);
	}
}
