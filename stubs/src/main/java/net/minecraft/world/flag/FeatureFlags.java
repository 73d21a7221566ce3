// Stand-in for the host, not the real code.
package net.minecraft.world.flag;

public class FeatureFlags {
	public static final FeatureFlag VANILLA = new FeatureFlag(1);
	public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry();
	public static final FeatureFlagSet f_244377_ = f_244280_.m_245769_(VANILLA);
}
