// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob) { super(mob); }
}
