// Stand-in for the host, not the real code.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	WATER(8.0F);

	private final float malus;

	BlockPathTypes(float malus) { this.malus = malus; }

	public float getMalus() { return malus; }
}
