// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Concrete here: plain animals (cow, pig, chicken, wolf, cat) use it. No growing up.
public class AgeableMob extends PathfinderMob {
	public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

	@Override
	public void m_6863_(boolean baby) { setBabyFlag(baby); }
}
