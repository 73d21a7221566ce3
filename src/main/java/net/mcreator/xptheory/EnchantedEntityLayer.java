/*
 * Adds a repeated enchantment-glint pass over enchanted EntityExperience mobs, drawing the posed
 * model several times into one glint buffer at full brightness.
 */
package net.mcreator.xptheory;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EnchantedEntityLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Caps the enchant level used for passes; at two draws per level, the most is 8 draws.
     */
    private static final int MAX_GLINT_PASSES = 4;

    public EnchantedEntityLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(entity instanceof EntityExperience xp) || !xp.isEnchanted()) return;

        // Example: enchant 7 is capped to 4 and drawn 8 times, while enchant 2 is drawn 4 times.
        // Levels of zero or below draw nothing.
        int enchantLevel = Math.min(xp.getEnchant(), MAX_GLINT_PASSES);
        if (enchantLevel <= 0) return;

        // Repeat the model render into the glint buffer; higher enchant levels get more passes.
        M model = this.m_117386_();
        // The model is posed with this frame's values before drawing, so every pass matches the
        // base body.
        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        RenderType glint = RenderType.m_110499_();
        VertexConsumer vc = buffer.m_6299_(glint);
        // Each pass adds another copy of the model to the same vertex consumer, which stacks the
        // glint.
        for (int i = 0; i < enchantLevel * 2; i++) {
            model.m_7695_(poseStack, vc, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
