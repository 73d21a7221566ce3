// Stand-in for the host, not the real code.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.*;
import org.joml.Matrix4f;

// Inert: nothing is drawn.
public class RenderSystem {
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void blendFunc(SourceFactor src, DestFactor dst) {}
	public static void blendFuncSeparate(SourceFactor src, DestFactor dst, SourceFactor srcA, DestFactor dstA) {}
	public static void defaultBlendFunc() {}
	public static void setTextureMatrix(Matrix4f m) {}
	public static void resetTextureMatrix() {}
}
