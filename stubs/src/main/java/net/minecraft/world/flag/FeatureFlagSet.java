// Stand-in for the host, not the real code.
package net.minecraft.world.flag;

// A plain bit set of feature flags.
public record FeatureFlagSet(long mask) {
	public boolean m_247715_(FeatureFlagSet other) { return (mask & ~other.mask) == 0; }
}
