/*
 * Lets an anvil merge two enhancing books that carry the same single stored mob enchant into one
 * higher-level book. Every guard returns before setOutput, which leaves the event without an
 * output from this handler.
 */
package net.mcreator.xptheory;

import net.mcreator.xptheory.item.EnhancingBookItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EnhancingBookAnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (!(left.m_41720_() instanceof EnhancingBookItem)) return;
        if (!(right.m_41720_() instanceof EnhancingBookItem)) return;

        // A book with no tag, or with zero or several stored enchants, yields null and is not
        // merged.
        CompoundTag leftTag = getSingleEnchantTag(left);
        CompoundTag rightTag = getSingleEnchantTag(right);
        if (leftTag == null || rightTag == null) return;

        ResourceLocation leftId = ResourceLocation.m_135820_(leftTag.m_128461_("id"));
        ResourceLocation rightId = ResourceLocation.m_135820_(rightTag.m_128461_("id"));
        // The null checks cover ids the parser rejects; books with differing ids never merge.
        if (leftId == null || rightId == null) return;
        if (!leftId.equals(rightId)) return;

        int leftLvl = leftTag.m_128448_("lvl");
        int rightLvl = rightTag.m_128448_("lvl");
        if (leftLvl <= 0 || rightLvl <= 0) return;

        // Equal levels step up by one and unequal levels take the higher one, so 2+2 gives 3 and
        // 2+3 gives 3. A result above getMaxLevel gives no output, so two max-level books can't
        // merge.
        int resultLvl = leftLvl == rightLvl ? leftLvl + 1 : Math.max(leftLvl, rightLvl);
        MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(leftId);
        if (enchant == null) return;
        if (resultLvl > enchant.getMaxLevel()) return;

        ItemStack result = EnhancingBookItem.create(enchant, resultLvl);
        // Example: a RARE enchant at result level 3 costs 4*3/2 = 6 levels. COMMON at level 1
        // gives 1/2 = 0, which is raised to 1.
        int cost = getVanillaRarityCost(enchant.getRarity()) * resultLvl;
        cost = Math.max(1, cost / 2);

        event.setOutput(result);
        event.setCost(cost);
        // Only one book is taken from the right slot.
        event.setMaterialCost(1);
    }

    private static CompoundTag getSingleEnchantTag(ItemStack stack) {
        if (!stack.m_41782_()) return null;
        // NBT tag type 10 selects the compound entries of the stored-enchantments list.
        ListTag list = stack.m_41783_().m_128437_(EnhancingBookItem.TAG_STORED_ENCHANTMENTS, 10);
        return list.size() == 1 ? list.m_128728_(0) : null;
    }

    private static int getVanillaRarityCost(MobEnchant.Rarity rarity) {
        return switch (rarity) {
            case COMMON -> 1;
            case UNCOMMON -> 2;
            case RARE -> 4;
            case VERY_RARE -> 8;
        };
    }
}
