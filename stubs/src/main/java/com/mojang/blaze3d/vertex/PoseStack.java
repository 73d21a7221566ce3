// Stand-in for the host, not the real code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
	private final ArrayDeque<Pose> stack = new ArrayDeque<>();

	public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }

	public void m_85836_() { Pose p = stack.getLast(); stack.add(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
	public void m_85849_() { stack.removeLast(); }
	public Pose m_85850_() { return stack.getLast(); }
	public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
	public void m_252880_(float x, float y, float z) { stack.getLast().pose.translate(x, y, z); }
	public void m_252781_(Quaternionf q) { stack.getLast().pose.rotate(q); stack.getLast().normal.rotate(q); }

	public record Pose(Matrix4f pose, Matrix3f normal) {
		public Matrix4f m_252922_() { return pose; }
	}
}
