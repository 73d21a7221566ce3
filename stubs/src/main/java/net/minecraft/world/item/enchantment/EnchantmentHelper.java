// Stand-in for the host, not the real code.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	// Level from the stack's "Enchantments" list of {id, lvl}; 0 if absent.
	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		ResourceLocation key = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
		if (stack.isEmpty() || key == null || stack.m_41783_() == null) return 0;
		for (Tag t : stack.m_41783_().m_128437_("Enchantments", 10))
			if (key.equals(ResourceLocation.m_135820_(((CompoundTag) t).m_128461_("id")))) return Math.max(0, Math.min(255, ((CompoundTag) t).m_128451_("lvl")));
		return 0;
	}

	// A random equipped stack (picked with the entity's random) that has the enchantment and passes the filter; null if none.
	public static Map.Entry<EquipmentSlot, ItemStack> m_44839_(Enchantment enchantment, LivingEntity entity, Predicate<ItemStack> filter) {
		List<Map.Entry<EquipmentSlot, ItemStack>> found = new ArrayList<>();
		// Every slot is searched; vanilla only looks in the enchantment's own slots.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = entity.m_6844_(slot);
			if (m_44843_(enchantment, stack) > 0 && filter.test(stack)) found.add(Map.entry(slot, stack));
		}
		return found.isEmpty() ? null : found.get(entity.m_217043_().m_188503_(found.size()));
	}
}
