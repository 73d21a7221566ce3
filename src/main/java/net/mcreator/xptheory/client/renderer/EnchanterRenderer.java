/*
 * Draws an illager-style mob with two extra effects layered on top: an animated enchanting book
 * while the mob's casting check passes, and a scrolling, full-bright beam to its living beam
 * target. The main render method draws the base model first, then calls renderBook and
 * renderEnchantBeam. Each of those saves the pose stack and restores it before returning, so their
 * transforms do not leak into each other or into later rendering. Positions are interpolated by
 * partialTicks between the previous and current tick, so the book and the beam move smoothly
 * between game ticks.
 */
package net.mcreator.xptheory.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.xptheory.client.model.Modelenchanter;
import net.mcreator.xptheory.entity.EnchanterEntity;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class EnchanterRenderer extends IllagerRenderer<EnchanterEntity> {
    /**
     * Book material is loaded from a texture atlas; BOOK_TEXTURE supplies the vertex buffer for
     * the book model.
     */
    private static final Material BOOK_TEXTURE =
            new Material(TextureAtlas.f_118259_,
                    new ResourceLocation("entity/enchanting_table_book"));
    private static final ResourceLocation ENCHANT_BEAM_TEXTURE =
            new ResourceLocation("xp_theory:textures/entities/enchanter_beam_transparent.png");
    /**
     * Built once from the beam texture and reused for every beam drawn by this renderer.
     */
    private static final RenderType ENCHANT_BEAM_BASE = RenderType.m_234338_(ENCHANT_BEAM_TEXTURE);

    private final BookModel bookModel;

    /**
     * The 0.5F passed to the illager renderer is the shadow size; the book model is baked from its
     * own model layer at construction time.
     */
    public EnchanterRenderer(EntityRendererProvider.Context context) {
        super(context,
                new Modelenchanter<>(context.m_174023_(Modelenchanter.LAYER_LOCATION)),
                0.5F);
        this.bookModel = new BookModel(context.m_174023_(ModelLayers.f_171271_));
    }



    @Override
    public void m_7392_(EnchanterEntity entity,
                        float entityYaw,
                        float partialTicks,
                        PoseStack poseStack,
                        MultiBufferSource buffer,
                        int packedLight) {
        // Render normal illager model
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);

        // Render book while casting
        if (entity.m_33736_()) {
            renderBook(entity, partialTicks, poseStack, buffer, packedLight);
        }

        // The beam is skipped when there is no target or the target fails the liveness check, so a
        // dead target's beam disappears.
        LivingEntity beamTarget = entity.getEnchantBeamTarget();
        if (beamTarget != null && beamTarget.m_6084_()) {
            renderEnchantBeam(entity, beamTarget, partialTicks, poseStack, buffer);
        }
    }

    private void renderBook(EnchanterEntity entity,
                            float partialTicks,
                            PoseStack poseStack,
                            MultiBufferSource buffer,
                            int light) {
        poseStack.m_85836_();

        // Tick count plus partialTicks gives a continuous time value that drives the page flips.
        float time = (entity.f_19797_ + partialTicks);

        float bodyYaw = Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_);
        float headYaw = Mth.m_14179_(partialTicks, entity.f_20886_, entity.f_20885_);
        // Smoothing moves 15% of the way from body yaw toward head yaw, so the book mostly follows
        // the body.
        float smoothYaw = Mth.m_14189_(0.15F, bodyYaw, headYaw);

        // With smoothYaw 90, yawRad is π/2, so the offset below is x = -sin(π/2)·0.8 = -0.8 and z
        // = cos(π/2)·0.8 = 0.
        float yawRad = smoothYaw * ((float)Math.PI / 180F);

        // Position in front of the mob's torso
        float forward = 0.8F;
        // Height is three quarters of the mob's height, roughly chest level.
        poseStack.m_252880_(
                -Mth.m_14031_(yawRad) * forward,
                entity.m_20206_() * 0.75F,
                Mth.m_14089_(yawRad) * forward
        );

        // Face the book toward mob's movement direction
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.f_20883_ + 90F));

        // Lower the book
        poseStack.m_85837_(0.0, -0.25, 0.0);

        // Initial tilt
        poseStack.m_252781_(Axis.f_252403_.m_252977_(67.5F));

        float open = entity.getBookOpen(partialTicks);

        // The two flip values sit half a cycle apart; at time 10 the fractional parts are
        // frac(1.25) = 0.25 and frac(1.75) = 0.75, and the clamp keeps both within 0 to 1.
        float flip1 = Mth.m_14187_(time * 0.1F + 0.25F);
        float flip2 = Mth.m_14187_(time * 0.1F + 0.75F);

        bookModel.m_102292_(time,
                Mth.m_14036_(flip1, 0, 1.0F),
                Mth.m_14036_(flip2, 0, 1.0F),
                open);

        // Render actual book
        VertexConsumer vc =
                BOOK_TEXTURE.m_119194_(buffer, RenderType::m_110446_);

        bookModel.m_102316_(
                poseStack,
                vc,
                light,
                OverlayTexture.f_118083_,
                1F, 1F, 1F, 1F);

        // Restores the pose saved at the start of this method.
        poseStack.m_85849_();
    }

    private void renderEnchantBeam(EnchanterEntity caster,
                                   LivingEntity target,
                                   float partialTicks,
                                   PoseStack poseStack,
                                   MultiBufferSource buffer) {

        // This time value scrolls the beam texture along the beam.
        float time = caster.f_19797_ + partialTicks;

        float eyeY = caster.m_20206_() * 0.5F;

        // Both endpoints sit at half of their entity's height, and the pose origin is raised by
        // the same eyeY, so the beam starts at the caster's local origin plus eyeY.
        Vec3 from = this.getPosition(caster, eyeY, partialTicks);
        Vec3 to = this.getPosition(target, target.m_20206_() * 0.5F, partialTicks);

        Vec3 delta = to.m_82546_(from);
        float length = (float) delta.m_82553_();
        // Once normalized, delta holds only the direction; the distance is kept in length and used
        // as the quad height.
        delta = delta.m_82541_();

        // Pitch is the angle from straight up (acos of the Y component) and yaw is the heading in
        // the XZ plane. Rotating Y by (π/2 − yaw) and then X by pitch turns the local +Y axis
        // toward the target. For example, a target directly above gives delta (0,1,0) and pitch 0,
        // so the beam is not tilted.
        float pitch = (float) Math.acos(delta.f_82480_);
        float yaw = (float) Math.atan2(delta.f_82481_, delta.f_82479_);

        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, eyeY, 0.0F);

        poseStack.m_252781_(Axis.f_252436_.m_252977_((1.5707964F - yaw) * (180F / (float)Math.PI)));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch * (180F / (float)Math.PI)));

        VertexConsumer vc = buffer.m_6299_(ENCHANT_BEAM_BASE);

        Matrix4f mat = poseStack.m_85850_().m_252922_();

        // Texture V repeats 2.5 times per block of length, offset by time. For length 4 at time
        // 20, v runs from 1.0 to 11.0.
        float v0 = time * 0.05F;
        float v1 = v0 + length * 2.5F;

        // Two quads of width 0.6 cross at right angles, so the beam looks solid from any
        // horizontal viewpoint.
        float thicknessX = 0.3F;
        float thicknessZ = 0.3F;

        // X quad
        addBeamQuad(vc, mat, -thicknessX, 0F, thicknessX, 0F, length, v0, v1);

        // Z quad
        addBeamQuad(vc, mat, 0F, -thicknessZ, 0F, thicknessZ, length, v0, v1);

        poseStack.m_85849_();
    }

    /**
     * Emits one quad from y = 0 to y = length between (x1,z1) and (x2,z2). U runs from 0.5 to 0,
     * so only half of the texture's width is used. Every call here passes alpha 255.
     */
    private static void addBeamQuad(VertexConsumer vc,
                                    Matrix4f mat,
                                    float x1,
                                    float z1,
                                    float x2,
                                    float z2,
                                    float length,
                                    float v0,
                                    float v1) {

        emissiveVertex(vc, mat, x1, length, z1, 0.5F, v1, 255);
        emissiveVertex(vc, mat, x1, 0F,     z1, 0.5F, v0, 255);
        emissiveVertex(vc, mat, x2, 0F,     z2, 0F,   v0, 255);
        emissiveVertex(vc, mat, x2, length, z2, 0F,   v1, 255);
    }
    /**
     * All vertices are white and face upward. The fixed light value makes the beam ignore world
     * lighting.
     */
    private static void emissiveVertex(VertexConsumer vc, Matrix4f pose, float x, float y, float z, float u, float v, int alpha) {
        vc.m_252986_(pose, x, y, z)
                .m_6122_(255, 255, 255, alpha)   // color = white, alpha variable
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)              // full-bright light
                .m_5601_(0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    /**
     * Interpolates between the entity's previous and current tick positions, then adds yOffset to
     * the height only.
     */
    private Vec3 getPosition(
            LivingEntity entity,
            double yOffset,
            float partialTicks
    ) {
        double x = Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_());
        double y = Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_()) + yOffset;
        double z = Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_());
        return new Vec3(x, y, z);
    }

    @Override
    public ResourceLocation m_5478_(EnchanterEntity entity) {
        // A new location object is created on each call; it always points to the same texture.
        return new ResourceLocation("xp_theory:textures/entities/enchantress.png");
    }


}
