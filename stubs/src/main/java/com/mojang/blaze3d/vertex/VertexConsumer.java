// Stand-in for the host, not the real code.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer vertex(double x, double y, double z);
	VertexConsumer m_6122_(int r, int g, int b, int a);
	VertexConsumer m_7421_(float u, float v);
	VertexConsumer m_86008_(int overlay);
	VertexConsumer m_85969_(int light);
	VertexConsumer m_5601_(float x, float y, float z);
	void m_5752_();

	default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
		Vector3f v = pose.transformPosition(new Vector3f(x, y, z));
		return vertex(v.x, v.y, v.z);
	}
}
