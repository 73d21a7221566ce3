// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
	private final CubeListBuilder cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(CubeListBuilder cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition d = new PartDefinition(cubes, pose);
		children.put(name, d);
		return d;
	}

	public ModelPart bake(int texW, int texH) {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((name, d) -> parts.put(name, d.bake(texW, texH)));
		ModelPart part = new ModelPart(cubes.cubes.stream().map(c -> new float[] {c[2], c[3], c[4], c[2] + c[5], c[3] + c[6], c[4] + c[7],
				c[0] / texW, c[1] / texH, (c[0] + 2 * (c[5] + c[7])) / texW, (c[1] + c[6] + c[7]) / texH}).toList(), parts);
		// Vanilla also applies the pose's rotations; this pose carries only an offset.
		part.x = pose.x();
		part.y = pose.y();
		part.z = pose.z();
		return part;
	}
}
