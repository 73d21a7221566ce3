// Stand-in for the host, not the real code.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
	ARMOR, ARMOR_CHEST, BREAKABLE
}
