// Stand-in for the host, not the real code.
package net.minecraft.world.item;

public enum Rarity {
	RARE
}
