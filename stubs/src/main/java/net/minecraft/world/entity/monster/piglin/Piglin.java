// Stand-in for the host, not the real code.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Piglin extends Monster {
	public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }

	@Override
	public void m_6863_(boolean baby) { setBabyFlag(baby); }
}
