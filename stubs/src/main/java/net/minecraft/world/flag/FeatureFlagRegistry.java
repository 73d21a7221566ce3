// Stand-in for the host, not the real code.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
	public FeatureFlagSet m_245769_(FeatureFlag... flags) {
		long mask = 0;
		for (FeatureFlag f : flags) mask |= f.mask();
		return new FeatureFlagSet(mask);
	}
}
