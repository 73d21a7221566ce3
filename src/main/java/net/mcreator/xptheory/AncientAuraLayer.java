/*
 * Draws a second, glowing copy of an ancient mob's model with a scrolling texture. The render
 * method picks one of two glint textures by mob class, builds a RenderType from the static state
 * shards below, and draws the posed model into that buffer. The texturing shard sets the texture
 * matrix when the render type is set up and resets it on clear, so the scroll affects only this
 * pass.
 */
package net.mcreator.xptheory;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.Util;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class AncientAuraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation ANCIENT_GLINT_SMALL = new ResourceLocation("xp_theory", "textures/entities/ancient_glint_small.png");
    private static final ResourceLocation ANCIENT_GLINT_LARGE = new ResourceLocation("xp_theory", "textures/entities/ancient_glint.png");

    public AncientAuraLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Entities that don't implement EntityExperience, or that aren't ancient, return before
        // any buffer is requested.
        if (!(entity instanceof EntityExperience xp) || !xp.isAncient()) return;
        // No aura is drawn when entity.m_20145_() returns true.
        if (entity.m_20145_()) return;

        // Render the entity model a second time using the energy swirl shader with scrolling texture UVs.
        M model = this.m_117386_();
        // Both model calls get this frame's limb, age and head values, so the aura pass matches
        // the pose of the base body. They must run before the draw below.
        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Example: a Ghast takes ancientGlintLarge() and a zombie takes ancientGlintSmall().
        // Either call builds a new RenderType from the same shards.
        RenderType renderType = useLargeGlint(entity) ? ancientGlintLarge() : ancientGlintSmall();
        VertexConsumer vc = buffer.m_6299_(renderType);
        // Packed light 0xF000F0 gives full brightness whatever the packedLight passed in, and the
        // colour and alpha are all 1.0, so the glow does not dim in shadow.
        model.m_7695_(poseStack, vc, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
    }

    /** RenderType for ANCIENT_GLINT_SMALL (most mobs) */
    private static RenderType ancientGlintSmall() {
        return createAncientGlint(ANCIENT_GLINT_SMALL);
    }

    /** RenderType for ANCIENT_GLINT_LARGE (ghast, ravager, iron golem, hoglin) */
    private static RenderType ancientGlintLarge() {
        return createAncientGlint(ANCIENT_GLINT_LARGE);
    }

    /**
     * The name appends the texture path, so the two textures give distinct render type names. The
     * state combines the energy swirl shader, this texture with blur and mipmap off, the alpha
     * blend below, no face culling, an equal depth test, colour-only writes and the scrolling
     * texture matrix.
     */
    private static RenderType createAncientGlint(ResourceLocation texture) {
        return RenderType.m_173215_(
            "ancient_glint_" + texture.m_135815_(),
            DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                .m_173292_(ENERGY_SWIRL_SHADER)
                .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                .m_110685_(CUSTOM_TRANSLUCENT_TRANSPARENCY)
                .m_110661_(NO_CULL)
                .m_110663_(EQUAL_DEPTH)
                .m_110687_(COLOR_ONLY)
                .m_110683_(GLINT_TEXTURING)
                .m_110691_(false)
        );
    }

    /**
     * Because instanceof is used, subclasses of Ghast, Ravager, IronGolem and Hoglin also qualify.
     * Every other entity gets the small texture.
     */
    private static boolean useLargeGlint(LivingEntity entity) {
        return entity instanceof Ghast ||
               entity instanceof Ravager ||
               entity instanceof IronGolem ||
               entity instanceof Hoglin;
    }

    /**
     * Colour uses standard source-alpha blending, while alpha is blended as one over one minus
     * source alpha. Clearing turns blending off and restores the default function, so later draws
     * are unaffected.
     */
    private static final RenderStateShard.TransparencyStateShard CUSTOM_TRANSLUCENT_TRANSPARENCY = new RenderStateShard.TransparencyStateShard("custom_translucent_transparency", () -> {
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });

    private static final RenderStateShard.TransparencyStateShard ADDITIVE = new RenderStateShard.TransparencyStateShard("additive", () -> {
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });
    private static final RenderStateShard.ShaderStateShard ENERGY_SWIRL_SHADER = new RenderStateShard.ShaderStateShard(GameRenderer::m_172703_);
    private static final RenderStateShard.CullStateShard NO_CULL = new RenderStateShard.CullStateShard(false);
    /**
     * This test is labelled "==". With depth writes off (COLOR_ONLY), the glint lands only on
     * pixels whose stored depth matches its own, which is the model surface already drawn by the
     * body pass.
     */
    private static final RenderStateShard.DepthTestStateShard EQUAL_DEPTH = new RenderStateShard.DepthTestStateShard("==", 514);
    /**
     * Colour is written but depth is not, so the overlay never alters the depth buffer for later
     * layers.
     */
    private static final RenderStateShard.WriteMaskStateShard COLOR_ONLY = new RenderStateShard.WriteMaskStateShard(true, false);
    /**
     * Applies the scroll at scale 1.0 on setup and resets the texture matrix on clear.
     */
    private static final RenderStateShard.TexturingStateShard GLINT_TEXTURING = new RenderStateShard.TexturingStateShard("glint_texturing", () -> setupGlintTexturing(1.0f), RenderSystem::resetTextureMatrix);

    /**
     * Sets up a scrolling UV texture transform for the energy swirl effect:
     * the texture matrix scrolls at different speeds per axis.
     */
    private static void setupGlintTexturing(float scale) {
        long time = Util.m_137550_() * 8L;
        // Example: time 165000 gives u = 55000/110000 = 0.5 and v = 15000/30000 = 0.5. u wraps
        // every 110000 units and v every 30000, so v cycles about 3.7 times as often as u.
        float u = (float)(time % 110000L) / 110000.0F;
        float v = (float)(time % 30000L) / 30000.0F;
        Matrix4f matrix4f = (new Matrix4f()).translation(-u, v, 0.0F).rotateZ(0.0F).scale(scale);
        RenderSystem.setTextureMatrix(matrix4f);
    }
}
