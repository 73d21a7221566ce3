// Stand-in for the host, not the real code.
package net.minecraft.world;

// Inert: no job reads the local difficulty.
public class DifficultyInstance {
}
