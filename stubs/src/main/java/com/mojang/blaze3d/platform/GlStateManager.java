// Stand-in for the host, not the real code.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	/**
	 * Unlike Minecraft, these constants carry no GL values.
	 */
	public enum SourceFactor { ONE, SRC_ALPHA }
	public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
