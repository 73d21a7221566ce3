// Stand-in for the host, not the real code.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;

// Damage lives in the tag ("Damage"), enchantments in its "Enchantments" list of {id, lvl}.
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? Items.AIR : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public Item m_41720_() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void m_41774_(int n) { count -= n; }
	public int getMaxDamage() { return m_41720_().getMaxDamage(); }
	/**
	 * The Unbreakable tag is not checked here, unlike vanilla.
	 */
	public boolean isDamageableItem() { return getMaxDamage() > 0; }
	public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
	public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
	public boolean m_41768_() { return isDamageableItem() && m_41773_() > 0; }
	public float getXpRepairRatio() { return 2.0F; }
	public boolean m_41782_() { return !isEmpty() && tag != null && !tag.isEmpty(); }
	public CompoundTag m_41783_() { return tag; }
	public boolean isEnchanted() { return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty(); }
	public boolean hasFoil() { return m_41720_().m_5812_(this); }

	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	// Server side only; no creative players and no Unbreaking here.
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
		if (entity.m_9236_().m_5776_() || !isDamageableItem() || amount <= 0) return;
		m_41721_(m_41773_() + amount);
		if (m_41773_() >= getMaxDamage()) {
			onBreak.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public void enchant(Enchantment enchantment, int level) {
		ListTag list = m_41784_().m_128437_("Enchantments", 10);
		CompoundTag e = new CompoundTag();
		e.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
		e.m_128376_("lvl", (short) level);
		list.add(e);
		tag.m_128365_("Enchantments", list);
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }

	public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
		return m_41720_().m_6880_(this, player, target, hand);
	}

	/**
	 * Only the name and the item's own lines are given, while vanilla also adds enchantments,
	 * modifiers and other lines.
	 */
	public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(m_41720_().getName(this)));
		m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
		return lines;
	}

	public ItemStack copy() {
		if (isEmpty()) return EMPTY;
		ItemStack s = new ItemStack(item, count);
		s.tag = tag == null ? null : tag.copy();
		return s;
	}

	/**
	 * Adds the tag, unlike vanilla, which prints only the count and the item.
	 */
	public String toString() { return getCount() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : tag); }
}
