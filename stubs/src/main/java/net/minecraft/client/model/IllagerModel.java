// Stand-in for the host, not the real code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.Entity;

// Bound widened to Entity (vanilla: AbstractIllager). Also the stand-in's model for players and vanilla mobs.
public class IllagerModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart root, head;

	public IllagerModel(ModelPart root) { this.root = root; head = root.getChild("head"); }

	public static LayerDefinition m_170689_() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.getRoot().addOrReplaceChild("head", CubeListBuilder.create().addBox(-4, -10, -4, 8, 10, 8), PartPose.ZERO);
		mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 20).addBox(-4, 0, -3, 8, 24, 6), PartPose.ZERO);
		return LayerDefinition.create(mesh, 64, 64);
	}

	/**
	 * Vanilla also poses arms and legs from the illager's arm pose; here only the head turns.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		head.yRot = netHeadYaw * (float) Math.PI / 180;
		head.xRot = headPitch * (float) Math.PI / 180;
	}

	public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) { root.render(ps, vc, light, overlay, r, g, b, a); }
}
