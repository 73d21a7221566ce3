/*
 * Gives ancient or enchanted mobs glowing eyes by redrawing the whole model with an eye texture
 * under the energy swirl shader at full brightness. getEyeTexture resolves the texture for each
 * entity by probing paths of the form namespace:textures/eyes/<mob path>_eye.png through
 * textureExists, and falls back to fixed constants for grouped vanilla types. ENCHANTED_EYES turns
 * the chosen texture into a render type, and the render method requests a buffer from it only when
 * the mob qualifies.
 */
package net.mcreator.xptheory;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LivingEntityEyeLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * These constants are the fixed fallbacks getEyeTexture returns for grouped vanilla types;
     * they are returned without an existence check.
     */
    private static final ResourceLocation ZOMBIE_EYES = new ResourceLocation("xp_theory", "textures/eyes/zombie_eye.png");
    private static final ResourceLocation SKELETON_EYES = new ResourceLocation("xp_theory", "textures/eyes/skeleton_eye.png");
    private static final ResourceLocation WOLF_EYES = new ResourceLocation("xp_theory", "textures/eyes/wolf_eye.png");
    private static final ResourceLocation WITCH_EYES = new ResourceLocation("xp_theory", "textures/eyes/witch_eye.png");
    private static final ResourceLocation ILLAGER_EYES = new ResourceLocation("xp_theory", "textures/eyes/illager_eye.png");
    private static final ResourceLocation SPIDER_EYES = new ResourceLocation("xp_theory", "textures/eyes/spider_eye.png");
    private static final ResourceLocation SLIME_EYES = new ResourceLocation("xp_theory", "textures/eyes/slime_eye.png");
    private static final ResourceLocation RAVAGER_EYES = new ResourceLocation("xp_theory", "textures/eyes/ravager_eye.png");
    private static final ResourceLocation PIGLIN_EYES = new ResourceLocation("xp_theory", "textures/eyes/piglin_eye.png");
    private static final ResourceLocation HOGLIN_EYES = new ResourceLocation("xp_theory", "textures/eyes/hoglin_eye.png");
    private static final ResourceLocation GHAST_EYES = new ResourceLocation("xp_theory", "textures/eyes/ghast_eye.png");
    private static final ResourceLocation ENDERMAN_EYES = new ResourceLocation("xp_theory", "textures/eyes/enderman_eye.png");
    private static final ResourceLocation CREEPER_EYES = new ResourceLocation("xp_theory", "textures/eyes/creeper_eye.png");
    private static final ResourceLocation COW_EYES = new ResourceLocation("xp_theory", "textures/eyes/cow_eye.png");
    private static final ResourceLocation CHICKEN_EYES = new ResourceLocation("xp_theory", "textures/eyes/chicken_eye.png");
    private static final ResourceLocation CAT_EYES = new ResourceLocation("xp_theory", "textures/eyes/cat_eye.png");
    private static final ResourceLocation PIG_EYES = new ResourceLocation("xp_theory", "textures/eyes/pig_eye.png");

    private static final RenderStateShard.ShaderStateShard ENERGY_SWIRL_SHADER = new RenderStateShard.ShaderStateShard(GameRenderer::m_172703_);

    private static final RenderStateShard.CullStateShard NO_CULL = new RenderStateShard.CullStateShard(false);

    /**
     * Colour is blended by source alpha, and alpha as one over one minus source alpha. Clearing
     * disables blending and restores the default function.
     */
    private static final RenderStateShard.TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard.TransparencyStateShard("translucent_transparency", () -> {
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }, () -> {
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
    });

    /**
     * Maps an eye texture to a render type that uses the energy swirl shader, that texture with
     * blur and mipmap off, no culling and translucent blending. The types for all textures share
     * the name xp_theory_enchanted_eyes.
     */
    private static final Function<ResourceLocation, RenderType> ENCHANTED_EYES = Util.m_143827_(texture -> {
        RenderStateShard.TextureStateShard textureState = new RenderStateShard.TextureStateShard(texture, false, false);
        return RenderType.m_173215_(
            "xp_theory_enchanted_eyes",
            DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS,
            256,
            false,
            true,
            RenderType.CompositeState.m_110628_()
                .m_173292_(ENERGY_SWIRL_SHADER)
                .m_173290_(textureState)
                .m_110661_(NO_CULL)
                .m_110685_(TRANSLUCENT_TRANSPARENCY)
                .m_110691_(false)
        );
    });

    public LivingEntityEyeLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    /**
     * Unlike the other two layers, this one draws the model as already posed and makes no pose
     * calls of its own.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // The texture is resolved before the ancient or enchanted check, so a null result ends the
        // call whatever the mob's state.
        ResourceLocation texture = getEyeTexture(entity);
        if (texture == null) return;

        // Only enchanted or ancient mobs get glowing energy-swirl eyes.
        if (entity instanceof EntityExperience xp && (xp.isAncient() || xp.isEnchanted())) {
            // The whole model is drawn with the eye texture in white, opaque colour at full
            // brightness, and the translucent blend shows the body beneath wherever the texture's
            // alpha is low.
            VertexConsumer buffer = bufferSource.m_6299_(ENCHANTED_EYES.apply(texture));
            this.m_117386_().m_7695_(poseStack, buffer, 0xF000F0, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /**
     * Returns the eye texture or null. The resource probes run on every call, because nothing here
     * stores their results.
     */
    @OnlyIn(Dist.CLIENT)
    @Nullable
    private ResourceLocation getEyeTexture(T entity) {

        EntityType<?> type = entity.m_6095_();

        ResourceLocation entityId = EntityType.m_20613_(type);
        // A type with no registry key gets no texture.
        if (entityId == null) return null;

        // mobPath is the id's path, such as zombie for minecraft:zombie, and it forms the probed
        // file name.
        String mobPath = entityId.m_135815_();
        String namespace = entityId.m_135827_();

        // Vanilla mobs search several places in order, while other namespaces check only their
        // own.
        boolean isVanilla = "minecraft".equals(namespace);

        if (isVanilla) {
            // Check for custom xp_theory eye texture by path
            ResourceLocation xpTheoryTexture = new ResourceLocation("xp_theory", "textures/eyes/" + mobPath + "_eye.png");
            if (textureExists(xpTheoryTexture)) return xpTheoryTexture;

            // Check all other namespaces (other mods)
            for (String ns : Minecraft.m_91087_().m_91098_().m_7187_()) {
                if (ns.equals("minecraft") || ns.equals("xp_theory")) continue;
                ResourceLocation candidate = new ResourceLocation(ns, "textures/eyes/" + mobPath + "_eye.png");
                if (textureExists(candidate)) return candidate;
            }

            // Fallback: explicitly check shared EntityTypes for specific groups
            if (type == EntityType.f_20501_ || type == EntityType.f_20458_ || type == EntityType.f_20562_ || type == EntityType.f_20530_) {
                return ZOMBIE_EYES;
            }

            if (type == EntityType.f_20524_ || type == EntityType.f_20497_ || type == EntityType.f_20481_) {
                return SKELETON_EYES;
            }

            if (type == EntityType.f_20499_) {
                return WOLF_EYES;
            }

            if (type == EntityType.f_20495_) {
                return WITCH_EYES;
            }

            if (type == EntityType.f_20513_ || type == EntityType.f_20568_ || type == EntityType.f_20493_
                    || type == EntityType.f_20492_ || type == EntityType.f_20494_) {
                return ILLAGER_EYES;
            }

            if (type == EntityType.f_20479_ || type == EntityType.f_20554_) {
                return SPIDER_EYES;
            }

            if (type == EntityType.f_20526_) {
                return SLIME_EYES;
            }

            if (type == EntityType.f_20518_) {
                return RAVAGER_EYES;
            }

            if (type == EntityType.f_20511_ || type == EntityType.f_20512_ || type == EntityType.f_20531_) {
                return PIGLIN_EYES;
            }

            if (type == EntityType.f_20456_ || type == EntityType.f_20500_) {
                return HOGLIN_EYES;
            }

            if (type == EntityType.f_20453_) {
                return GHAST_EYES;
            }

            if (type == EntityType.f_20566_) {
                return ENDERMAN_EYES;
            }

            if (type == EntityType.f_20558_) {
                return CREEPER_EYES;
            }

            if (type == EntityType.f_20557_) {
                return COW_EYES;
            }

            if (type == EntityType.f_20555_) {
                return CHICKEN_EYES;
            }

            if (type == EntityType.f_20553_) {
                return CAT_EYES;
            }

            if (type == EntityType.f_20510_) {
                return PIG_EYES;
            }

            // A vanilla type with no probed texture and no group gets no eyes.
            return null;
        }

        // Modded mob: look for an eye texture in the mob's own namespace
        ResourceLocation modTexture = new ResourceLocation(namespace, "textures/eyes/" + mobPath + "_eye.png");
        if (textureExists(modTexture)) return modTexture;

        return null;
    }

    @OnlyIn(Dist.CLIENT)
    private static boolean textureExists(ResourceLocation texture) {
        try {
            return Minecraft.m_91087_().m_91098_().m_213713_(texture).isPresent();
        } catch (Exception e) {
            return false;
        }
    }
}
