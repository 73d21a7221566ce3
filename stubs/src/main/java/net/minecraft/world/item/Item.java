// Stand-in for the host, not the real code.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxDamage;

	public Item(Properties properties) { maxDamage = properties.maxDamage; }

	public Item asItem() { return this; }
	public int getMaxDamage() { return maxDamage; }
	public Component getName(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

	public String getDescriptionId() {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
		return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
	public boolean m_5812_(ItemStack stack) { return stack.isEnchanted(); }
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

	// Stack size and rarity are read by no job: only the durability is kept.
	public static class Properties {
		int maxDamage;

		/**
		 * The size is ignored here, while vanilla stores it as the max stack size.
		 */
		public Properties m_41487_(int size) {
			if (maxDamage > 0) throw new IllegalStateException("Unable to have damage AND stack.");
			return this;
		}

		/**
		 * Vanilla also sets the max stack size to 1 here.
		 */
		public Properties m_41503_(int durability) {
			maxDamage = durability;
			return this;
		}

		public Properties m_41497_(Rarity rarity) { return this; }
	}
}
