/*
 * A loot function that puts one randomly chosen mob enchant on an `EnhancingBookItem` stack and
 * leaves any other item unchanged. The enchant is drawn from a pool that holds each registered
 * enchant as many times as its rarity weight. The level is one plus a random value bounded by the
 * enchant's max level. The choice is written to the stack's tag as a one-entry list of id and
 * level. The nested `Serializer` carries only the inherited conditions, so the function has no
 * JSON settings of its own.
 */
package net.mcreator.xptheory;

import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.mcreator.xptheory.item.EnhancingBookItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class MobEnchantRandomlyLootFunction extends LootItemConditionalFunction {
    protected MobEnchantRandomlyLootFunction(LootItemCondition[] pConditions) {
        super(pConditions);
    }

    @Override
    public LootItemFunctionType m_7162_() {
        return XpTheoryModLootFunctions.MOB_ENCHANT_RANDOMLY;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        // An empty set is returned, so the loot context is not required to supply any parameter.
        return ImmutableSet.of();
    }

    @Override
    protected ItemStack m_7372_(ItemStack pStack, LootContext pContext) {
        if (!(pStack.m_41720_() instanceof EnhancingBookItem))
            return pStack;

        RandomSource rng = pContext.m_230907_();

        MobEnchant enchant = pickWeightedEnchant(rng);

        // Returning the stack untouched covers an empty registry, where the pool has no entries.
        if (enchant == null)
            return pStack;

        // The random draw is bounded by the max level and then shifted by one, so the lowest level
        // written is 1.
        int level = 1 + rng.m_188503_(enchant.getMaxLevel());

        writeNBT(pStack, enchant, level);

        return pStack;
    }

    private static MobEnchant pickWeightedEnchant(RandomSource rng) {
        List<MobEnchant> pool = new ArrayList<>();

        // With one COMMON and one RARE enchant registered, the pool holds 12 entries: 10 copies of
        // the first and 2 of the second.
        for(MobEnchant enchant : XPTheoryModMobEnchants.getRegistry().getValues()) {
            int weight = enchant.getRarity().getWeight();
            for(int i = 0; i < weight; i++) {
                pool.add(enchant);
            }
        }

        return pool.isEmpty() ? null : pool.get(rng.m_188503_(pool.size()));
    }

    private static void writeNBT(ItemStack stack, MobEnchant enchant, int level) {
        ResourceLocation id = XPTheoryModMobEnchants.getRegistry().getKey(enchant);

        if (id == null)
            return;

        // The list below replaces whatever was stored under this key, so a stack that went through
        // the function earlier keeps only the new entry.
        CompoundTag tag = stack.m_41784_();
        ListTag list = new ListTag();

        CompoundTag enchantTag = new CompoundTag();

        enchantTag.m_128359_("id", id.toString());
        // The level is stored as a short under "lvl", and the id as its string form under "id".
        enchantTag.m_128376_("lvl", (short) level);

        list.add(enchantTag);

        tag.m_128365_(EnhancingBookItem.TAG_STORED_ENCHANTMENTS, list);
    }

    public static class Serializer extends LootItemConditionalFunction.Serializer<MobEnchantRandomlyLootFunction> {
        public void m_6170_(JsonObject pJson, MobEnchantRandomlyLootFunction pValue, JsonSerializationContext pSerializationContext) {
            super.m_6170_(pJson, pValue, pSerializationContext);
        }

        public MobEnchantRandomlyLootFunction m_6821_(JsonObject pJson, JsonDeserializationContext pDeserializationContext, LootItemCondition[] pConditions) {
            return new MobEnchantRandomlyLootFunction(pConditions);
        }
    }
}
