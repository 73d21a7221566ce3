// Stand-in for the host, not the real code.
package net.minecraft;

// only the colours the mod uses
public enum ChatFormatting {
	GRAY, GOLD, RED, AQUA, WHITE
}
