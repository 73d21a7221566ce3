// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

// Inert: the mod only names it; no mob here flies.
public class FlyingPathNavigation extends PathNavigation {
	public FlyingPathNavigation(Mob mob) { super(mob); }
}
