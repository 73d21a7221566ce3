// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean m_8036_();

	public boolean m_8045_() { return m_8036_(); }

	public void m_8056_() {}

	public void m_8041_() {}

	public void m_8037_() {}

	public void m_7021_(EnumSet<Flag> f) { flags.clear(); flags.addAll(f); }

	public EnumSet<Flag> getFlags() { return flags; }

	// Goals run every other tick (see GoalSelector), so delays are halved.
	protected int m_183277_(int ticks) { return (ticks + 1) / 2; }

	public enum Flag { MOVE, LOOK, TARGET }
}
