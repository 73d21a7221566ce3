// Stand-in for the host, not the real code.
package net.minecraft.world.flag;

public interface FeatureElement {
	FeatureFlagSet m_245183_();

	boolean m_245993_(FeatureFlagSet enabled);
}
