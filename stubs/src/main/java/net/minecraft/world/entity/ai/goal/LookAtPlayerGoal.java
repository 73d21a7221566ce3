// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

// Inert: the mod only constructs it.
public class LookAtPlayerGoal extends Goal {
	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) { this(mob, type, distance, 0.02F); }

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance, float probability) {}

	public boolean m_8036_() { return false; }
}
