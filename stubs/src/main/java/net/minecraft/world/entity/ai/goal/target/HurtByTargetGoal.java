// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
	private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.forCombat().m_148355_();
	private final Class<?>[] toIgnoreDamage;
	private boolean alertSameType;
	private int timestamp;
	private Class<?>[] toIgnoreAlert = new Class<?>[0];

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	public boolean m_8036_() {
		LivingEntity attacker = mob.getLastHurtByMob();
		if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp) return false;
		for (Class<?> c : toIgnoreDamage) if (c.isInstance(attacker)) return false;
		return HURT_BY_TARGETING.test(mob, attacker);
	}

	public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
		alertSameType = true;
		this.toIgnoreAlert = toIgnoreAlert;
		return this;
	}

	public void m_8056_() {
		mob.setTarget(mob.getLastHurtByMob());
		targetMob = mob.m_5448_();
		timestamp = mob.getLastHurtByMobTimestamp();
		unseenMemoryTicks = 300;
		if (alertSameType && targetMob != null) alertOthers();
		super.m_8056_();
	}

	protected void alertOthers() {
		double d = getFollowDistance();
		// The box grows by the follow distance on all axes. Vanilla grows it by only 10 blocks
		// vertically and also spares tamed mobs with other owners.
		for (Mob other : mob.m_9236_().m_6443_(Mob.class, mob.m_20191_().m_82400_(d),
				m -> m != mob && m.getClass() == mob.getClass() && m.m_5448_() == null && !m.m_7307_(targetMob)))
			if (!List.of(toIgnoreAlert).contains(other.getClass())) other.setTarget(targetMob);
	}
}
