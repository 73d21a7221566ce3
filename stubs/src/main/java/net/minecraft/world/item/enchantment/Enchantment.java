// Stand-in for the host, not the real code.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

// Category and slots are not used by any job: only the rarity is kept.
public class Enchantment {
	private final Rarity rarity;

	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
		this.rarity = rarity;
	}

	public Rarity getRarity() { return rarity; }
	public int m_6586_() { return 1; }
	public boolean m_6591_() { return false; }

	public enum Rarity {
		COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

		private final int weight;

		Rarity(int weight) { this.weight = weight; }
		public int getWeight() { return weight; }
	}
}
