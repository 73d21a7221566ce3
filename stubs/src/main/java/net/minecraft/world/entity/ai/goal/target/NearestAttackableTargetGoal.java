// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected LivingEntity target;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		super(mob, mustSee);
		this.targetType = targetType;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	public boolean m_8036_() {
		// Searches on every call; vanilla first skips most calls at random.
		findTarget();
		return target != null;
	}

	// Nearest living entity of the class within follow range (not the mob, not an ally).
	protected void findTarget() {
		double range = getFollowDistance();
		target = mob.m_9236_().m_45963_(targetType, TargetingConditions.forCombat().m_26883_(range), mob,
				mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), mob.m_20191_().inflate(range, 4.0, range));
	}

	public void m_8056_() {
		mob.setTarget(target);
		super.m_8056_();
	}
}
