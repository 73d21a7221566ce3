// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.Serializer;

public record LootItemFunctionType(Serializer<? extends LootItemFunction> getSerializer) {
}
