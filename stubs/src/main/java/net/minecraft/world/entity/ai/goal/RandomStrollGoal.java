// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

// Inert: the mod only constructs it.
public class RandomStrollGoal extends Goal {
	public RandomStrollGoal(PathfinderMob mob, double speed) {}

	public boolean m_8036_() { return false; }
}
