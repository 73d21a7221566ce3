// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	private final boolean isCombat;
	private double range = -1.0;

	private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

	public static TargetingConditions forCombat() { return new TargetingConditions(true); }

	public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

	public TargetingConditions m_26883_(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions m_148355_() { return this; }

	// Range and alliance are checked only with a source; line of sight is always clear in the stand-in.
	public boolean test(LivingEntity source, LivingEntity target) {
		if (source == target || target == null || !target.m_6084_()) return false;
		if (source != null) {
			if (isCombat && source.m_7307_(target)) return false;
			// No visibility scaling or 2-block floor on range, unlike vanilla.
			if (range > 0 && source.m_20280_(target) > range * range) return false;
		}
		return true;
	}
}
