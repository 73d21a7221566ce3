// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private static final class Wrapped {
		final int priority;
		final Goal goal;
		boolean running;
		Wrapped(int p, Goal g) { priority = p; goal = g; }
	}

	private final List<Wrapped> goals = new ArrayList<>();
	private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);
	private int ticks;

	public void m_25352_(int priority, Goal goal) {
		int i = 0;
		while (i < goals.size() && goals.get(i).priority <= priority) i++;
		goals.add(i, new Wrapped(priority, goal));
	}

	// As vanilla's mob AI: a full update every other tick (no goal here asks to tick every tick).
	public void tick() {
		if (ticks++ % 2 != 0) return;
		for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) stop(w);
		locked.values().removeIf(w -> !w.running);
		for (Wrapped w : goals) {
			// A goal holding a flag yields to any goal with a smaller priority number. Vanilla
			// also requires the holder to be interruptible and skips disabled flags.
			if (w.running || !canReplaceAll(w) || !w.goal.m_8036_()) continue;
			for (Goal.Flag f : w.goal.getFlags()) {
				Wrapped holder = locked.put(f, w);
				if (holder != null) stop(holder);
			}
			w.running = true;
			w.goal.m_8056_();
		}
		for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
	}

	private boolean canReplaceAll(Wrapped w) {
		for (Goal.Flag f : w.goal.getFlags()) {
			Wrapped h = locked.get(f);
			if (h != null && w.priority >= h.priority) return false;
		}
		return true;
	}

	private void stop(Wrapped w) {
		if (!w.running) return;
		w.running = false;
		w.goal.m_8041_();
	}
}
