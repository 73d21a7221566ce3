// Stand-in for the host, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M model;
	private final List<RenderLayer<T, M>> layers = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }

	public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

	public M getModel() { return model; }

	// Poses the model (head only), draws it with the entity's texture unless invisible, then each layer in order.
	public void m_7392_(T e, float entityYaw, float partialTick, PoseStack ps, MultiBufferSource buffer, int light) {
		float age = e.f_19797_ + partialTick, head = e.f_20885_ - e.f_20883_, pitch = e.m_146909_();
		// Unlike the game's render, limb swing stays 0 and the pose stack gets no body rotation,
		// flip or scale before drawing.
		model.m_6839_(e, 0, 0, partialTick);
		model.m_6973_(e, 0, 0, age, head, pitch);
		if (!e.m_20145_()) model.m_7695_(ps, buffer.m_6299_(model.renderType(m_5478_(e))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
		for (RenderLayer<T, M> layer : layers) layer.m_6494_(ps, buffer, light, e, 0, 0, partialTick, age, head, pitch);
	}
}
