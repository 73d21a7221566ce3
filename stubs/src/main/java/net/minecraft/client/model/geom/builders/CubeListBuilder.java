// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	final List<float[]> cubes = new ArrayList<>(); // texU, texV, x, y, z, w, h, d
	private int texU, texV;

	public static CubeListBuilder create() { return new CubeListBuilder(); }

	public CubeListBuilder texOffs(int u, int v) { texU = u; texV = v; return this; }

	public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) {
		cubes.add(new float[] {texU, texV, x, y, z, w, h, d});
		return this;
	}
}
