// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
	LootItemFunctionType m_7162_();

	Set<LootContextParam<?>> m_6231_();
}
