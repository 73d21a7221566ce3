// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

// Plain: paths are straight lines at the mob's height, followed at MOVEMENT_SPEED * speedModifier blocks per tick.
public abstract class PathNavigation {
	protected final Mob mob;
	protected Path path;
	protected double speedModifier;

	public PathNavigation(Mob mob) { this.mob = mob; }

	public Path m_6570_(Entity entity, int accuracy) {
		return m_26524_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), accuracy);
	}

	public final Path m_26524_(double x, double y, double z, int accuracy) {
		return new Path(new Vec3(x, mob.m_20186_(), z));
	}

	public boolean m_26536_(Path path, double speed) {
		this.path = path;
		if (path == null) return false;
		speedModifier = speed;
		return !m_26571_();
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		return m_26536_(m_26524_(x, y, z, 1), speed);
	}

	public boolean m_5624_(Entity entity, double speed) {
		return m_26536_(m_6570_(entity, 1), speed);
	}

	public boolean m_26571_() { return path == null || path.isDone(); }

	public void m_26573_() { path = null; }

	public void m_26517_(double speed) { speedModifier = speed; }

	public double getSpeedModifier() { return speedModifier; }

	public void tick() {
		if (m_26571_()) return;
		Vec3 t = path.getTarget();
		double x = mob.m_20185_(), z = mob.m_20189_();
		double dx = t.f_82479_ - x, dz = t.f_82481_ - z, dist = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(dist, mob.getAttributeValue(Attributes.f_22279_) * speedModifier);
		// The mob is moved by setting its position directly, with no collision test in this code.
		// Vanilla instead steers it through the move control, node by node.
		if (dist > 1.0E-7 && step > 0) mob.setPos(x += dx / dist * step, mob.m_20186_(), z += dz / dist * step);
		dx = t.f_82479_ - x;
		dz = t.f_82481_ - z;
		if (dx * dx + dz * dz < 0.25) path.setDone();
	}
}
