// Stand-in for the host, not the real code.
package net.minecraft.world.scores;

public abstract class Team {
	public abstract String getName();

	public boolean isAlliedTo(Team other) { return other == this; }
}
