// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<float[]> cubes; // x0, y0, z0, x1, y1, z1, u0, v0, u1, v1 (pixels, uv 0..1)
	private final Map<String, ModelPart> children;

	public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart p = children.get(name);
		if (p == null) throw new NoSuchElementException("Can't find part " + name);
		return p;
	}

	// Each cube: six quads of four vertices.
	public void render(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
		if (!visible) return;
		ps.m_85836_();
		ps.m_252880_(x / 16, y / 16, z / 16);
		ps.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
		PoseStack.Pose pose = ps.m_85850_();
		for (float[] c : cubes)
			for (int f = 0; f < 6; f++) {
				int ax = f / 2, a1 = (ax + 1) % 3, a2 = (ax + 2) % 3, side = f % 2;
				Vector3f n = pose.normal().transform(new Vector3f().setComponent(ax, side * 2 - 1));
				// Vanilla gives each face its own patch of the box's texture layout; here every
				// face spans the cube's whole UV rectangle.
				for (int k = 0; k < 4; k++) {
					int s = k == 1 || k == 2 ? 1 : 0, t = k / 2;
					float[] p = new float[3];
					p[ax] = c[ax + side * 3];
					p[a1] = c[a1 + s * 3];
					p[a2] = c[a2 + t * 3];
					vc.m_252986_(pose.pose(), p[0] / 16, p[1] / 16, p[2] / 16).m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255))
							.m_7421_(c[6 + s * 2], c[7 + t * 2]).m_86008_(overlay).m_85969_(light).m_5601_(n.x, n.y, n.z).m_5752_();
				}
			}
		for (ModelPart child : children.values()) child.render(ps, vc, light, overlay, r, g, b, a);
		ps.m_85849_();
	}
}
