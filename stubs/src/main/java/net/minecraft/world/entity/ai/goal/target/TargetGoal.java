// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	protected LivingEntity targetMob;
	protected int unseenMemoryTicks = 60;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	public boolean m_8045_() {
		LivingEntity t = mob.m_5448_();
		if (t == null) t = targetMob;
		// Vanilla also drops teammates, targets that can no longer be attacked and invulnerable
		// players here. This stub checks none of them.
		if (t == null || !t.m_6084_()) return false;
		double d = getFollowDistance();
		if (mob.m_20280_(t) > d * d) return false;
		if (mustSee) {
			if (mob.m_21574_().m_148306_(t)) unseenTicks = 0;
			else if (++unseenTicks > m_183277_(unseenMemoryTicks)) return false;
		}
		mob.setTarget(t);
		return true;
	}

	protected double getFollowDistance() { return mob.getAttributeValue(Attributes.f_22277_); }

	public void m_8056_() { unseenTicks = 0; }

	public void m_8041_() {
		mob.setTarget(null);
		targetMob = null;
	}

	public TargetGoal m_26146_(int ticks) {
		unseenMemoryTicks = ticks;
		return this;
	}
}
