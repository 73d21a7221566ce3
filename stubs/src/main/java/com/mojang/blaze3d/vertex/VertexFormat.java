// Stand-in for the host, not the real code.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String... elements) {
	public enum Mode { LINES, TRIANGLES, QUADS }
}
