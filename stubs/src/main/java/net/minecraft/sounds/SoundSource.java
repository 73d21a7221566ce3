// Stand-in for the host, not the real code.
package net.minecraft.sounds;

public enum SoundSource {
	HOSTILE, PLAYERS
}
