// Stand-in for the host, not the real code.
package com.mojang.blaze3d.vertex;

// Inert: nothing is drawn.
public class VertexFormat {
	public enum Mode { QUADS }
}
