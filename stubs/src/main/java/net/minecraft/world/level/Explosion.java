// Stand-in for the host, not the real code.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.AABB;

// Hurts living entities (not the source) closer than 2 * radius, less with distance; breaks nothing.
public record Explosion(Level level, Entity source, double x, double y, double z, float radius) {
	public void explode() {
		double reach = radius * 2.0;
		AABB box = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
		for (LivingEntity e : level.m_6443_(LivingEntity.class, box, t -> t != source)) {
			double dist = Math.sqrt(e.m_20275_(x, y, z));
			// Linear falloff; vanilla's is quadratic and counts cover.
			if (dist < reach) e.m_6469_(level.damageSources().explosion(source), (float) ((1.0 - dist / reach) * (radius * 7.0 + 1.0)));
		}
	}
}
