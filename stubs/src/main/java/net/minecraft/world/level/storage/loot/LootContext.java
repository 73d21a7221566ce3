// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public record LootContext(RandomSource m_230907_, ServerLevel getLevel, Entity getThisEntity) {
}
