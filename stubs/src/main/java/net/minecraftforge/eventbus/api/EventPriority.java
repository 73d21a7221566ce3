// Stand-in for the host, not the real code.
package net.minecraftforge.eventbus.api;

/**
 * Forge also has HIGHEST, LOW and LOWEST; only these two exist here.
 */
public enum EventPriority {
	HIGH, NORMAL
}
