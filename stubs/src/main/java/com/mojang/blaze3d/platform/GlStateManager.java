// Stand-in for the host, not the real code.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public enum SourceFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }
	public enum DestFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }
}
