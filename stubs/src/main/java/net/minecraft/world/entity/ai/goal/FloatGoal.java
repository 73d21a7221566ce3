// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

// Inert: the stand-in world has no water.
public class FloatGoal extends Goal {
	public FloatGoal(Mob mob) {}

	public boolean m_8036_() { return false; }
}
