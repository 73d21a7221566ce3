// Stand-in for the host, not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	// One recording Buffer per render type (equal types share it).
	class BufferSource implements MultiBufferSource {
		public final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();

		/**
		 * Vanilla routes types without a fixed buffer through one shared builder and draws on each
		 * switch; here every type keeps its own vertices.
		 */
		public Buffer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new Buffer()); }
	}

	// Keeps every vertex.
	class Buffer implements VertexConsumer {
		public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

		public final List<Vertex> vertices = new ArrayList<>();
		private int r, g, b, a, overlay, light;
		private float x, y, z, u, v, nx, ny, nz;

		public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
		public VertexConsumer m_6122_(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
		public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
		public VertexConsumer m_86008_(int overlay) { this.overlay = overlay; return this; }
		public VertexConsumer m_85969_(int light) { this.light = light; return this; }
		public VertexConsumer m_5601_(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
		public void m_5752_() { vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz)); }
	}
}
