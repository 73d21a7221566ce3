// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

/**
 * Only some of vanilla's spawn types, so ordinals differ.
 */
public enum MobSpawnType { NATURAL, SPAWNER, STRUCTURE, TRIGGERED, SPAWN_EGG, COMMAND }
