// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	// A random spot within h blocks (same height: the world is flat), farther from 'from' than the mob is.
	public static Vec3 m_148407_(PathfinderMob mob, int h, int v, Vec3 from) {
		RandomSource r = mob.m_217043_();
		double y = mob.m_20186_(), dy = y - from.f_82480_;
		double now = mob.m_20275_(from.f_82479_, from.f_82480_, from.f_82481_);
		// Argument v is ignored, unlike vanilla's vertical range.
		for (int i = 0; i < 10; i++) {
			double x = mob.m_20185_() + r.m_188503_(2 * h + 1) - h, z = mob.m_20189_() + r.m_188503_(2 * h + 1) - h;
			double dx = x - from.f_82479_, dz = z - from.f_82481_;
			if (dx * dx + dy * dy + dz * dz > now) return new Vec3(x, y, z);
		}
		return null;
	}
}
