// Stand-in for the host, not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

// Concrete here: monsters without a class of their own (enderman, witch, slime...) use it directly.
public class Monster extends PathfinderMob {
	public Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createMonsterAttributes() { return Mob.m_21552_().add(Attributes.f_22281_); }
}
