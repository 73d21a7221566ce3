// Stand-in for the host, not the real code.
package net.minecraft.world.flag;

public record FeatureFlag(long mask) {
}
