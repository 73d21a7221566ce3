// Stand-in for the host, not the real code.
package net.minecraft.world.effect;

public class MobEffect {}
