// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
	protected final Mob mob;
	protected float yMaxRotSpeed;
	protected int lookAtCooldown;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;

	public LookControl(Mob mob) { this.mob = mob; }

	public void m_24960_(Entity entity, float yawSpeed, float pitchSpeed) {
		wantedX = entity.m_20185_();
		wantedY = entity.m_20186_() + entity.m_20192_();
		wantedZ = entity.m_20189_();
		yMaxRotSpeed = yawSpeed;
		lookAtCooldown = 2;
	}

	public double m_24969_() { return wantedX; }

	public double m_24970_() { return wantedY; }

	public double m_24971_() { return wantedZ; }

	// Turns the head (yaw only) toward the wanted spot by at most yMaxRotSpeed degrees a tick.
	public void tick() {
		// The idle head stays put here; vanilla turns it back toward the body.
		if (lookAtCooldown <= 0) return;
		lookAtCooldown--;
		double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_();
		if (dx * dx + dz * dz < 1.0E-7) return;
		float want = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
		float delta = ((want - mob.f_20885_) % 360.0F + 540.0F) % 360.0F - 180.0F;
		mob.f_20885_ += Math.max(-yMaxRotSpeed, Math.min(yMaxRotSpeed, delta));
	}
}
