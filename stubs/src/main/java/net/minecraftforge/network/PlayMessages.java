// Stand-in for the host, not the real code.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {} // no network in the stand-in
}
