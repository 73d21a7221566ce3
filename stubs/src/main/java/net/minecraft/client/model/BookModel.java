// Stand-in for the host, not the real code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.RenderType;

// Plain book: two covers that open.
public class BookModel extends Model {
	private final ModelPart root;

	public BookModel(ModelPart root) { super(RenderType::m_110446_); this.root = root; }

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		mesh.getRoot().addOrReplaceChild("left_lid", CubeListBuilder.create().addBox(-6, -5, 0, 6, 10, 0), PartPose.offset(0, 0, -1));
		mesh.getRoot().addOrReplaceChild("right_lid", CubeListBuilder.create().texOffs(16, 0).addBox(0, -5, 0, 6, 10, 0), PartPose.offset(0, 0, 1));
		return LayerDefinition.create(mesh, 64, 32);
	}

	/**
	 * Vanilla adds a slow sine wobble from time and turns the pages; this stub ignores time and
	 * both page flips.
	 */
	public void m_102292_(float time, float rightPageFlip, float leftPageFlip, float bookOpen) {
		root.getChild("left_lid").yRot = (float) Math.PI + bookOpen * 1.25F;
		root.getChild("right_lid").yRot = -bookOpen * 1.25F;
	}

	public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) { root.render(ps, vc, light, overlay, r, g, b, a); }

	public void m_102316_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) { m_7695_(ps, vc, light, overlay, r, g, b, a); }
}
