// Stand-in for the host, not the real code.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

// Concrete here: villagers and wandering traders use it directly.
public class AbstractVillager extends AgeableMob {
	public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }
}
