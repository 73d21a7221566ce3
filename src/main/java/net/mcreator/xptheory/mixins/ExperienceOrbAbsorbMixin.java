/*
 * Lets experience orbs be pulled toward and absorbed by non-player living entities while no player
 * is claiming them. After vanilla's entity scan, findMobTargets stores the nearest non-player
 * within 8 blocks in followingLiving, but only while f_20771_ is null. Just before the orb moves,
 * applyMobAttraction adds velocity toward that target, and at the end of the tick checkMobPickup
 * absorbs the orb when it touches the target. Absorbing first spends f_20770_ through
 * repairItemsLikeVanilla, adds what is left to the entity's EntityExperience store, and uses up
 * one unit of f_147072_.
 */
package net.mcreator.xptheory.mixins;

import java.util.Map;

import net.mcreator.xptheory.EntityExperience;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ExperienceOrb.class)
public abstract class ExperienceOrbAbsorbMixin
{
    // 🔧 Access the player field from ExperienceOrb (this already exists in vanilla)
    @Shadow
    private Player f_20771_;

    @Shadow
    public int f_20770_; // value

    @Shadow
    public int f_147072_; // count

    /**
     * Shared state for all three injections: it is rewritten on every scan, cleared in
     * checkMobPickup when the target dies, and read by both tick injections; null means the orb is
     * left to vanilla.
     */
    @Unique
    private LivingEntity followingLiving = null;

    /* =========================
       FIND MOB TARGETS
       ========================= */
    @Inject(method = "scanForEntities", at = @At("TAIL"))
    private void findMobTargets(CallbackInfo ci)
    {
        ExperienceOrb orb = (ExperienceOrb)(Object)this;
        Level level = orb.m_9236_();

        // The 8.0 in both the targeting conditions and the grown search box matches the 8-block
        // limit (64 squared) used in applyMobAttraction.
        LivingEntity nearestMob = level.m_45963_(
                LivingEntity.class,
                TargetingConditions.m_148353_()
                        .m_26883_(8.0D)
                        .m_148355_(),
                null,
                orb.m_20185_(),
                orb.m_20186_(),
                orb.m_20189_(),
                orb.m_20191_().m_82400_(8.0D)
        );

        // ❗ HARD IGNORE PLAYERS
        if (nearestMob instanceof Player)
        {
            // Setting this to null instead of returning lets the else branch below clear any
            // earlier target.
            nearestMob = null;
        }

        // LivingEntityXPMixin makes every LivingEntity implement EntityExperience, so this
        // instanceof test passes for any non-null result; the real filter is the f_20771_ check.
        if (nearestMob instanceof EntityExperience && f_20771_ == null)
        {
            // A mob is followed only when vanilla found no player in reach, so vanilla follow and
            // pickup logic stays idle meanwhile.
            followingLiving = nearestMob;
        }
        else
        {
            followingLiving = null;
        }
    }

    /* =========================
       MOVE TOWARD MOB
       ========================= */
    @Inject(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/ExperienceOrb;move(Lnet/minecraft/world/entity/MoverType;Lnet/minecraft/world/phys/Vec3;)V",
                    shift = At.Shift.BEFORE
            )
    )
    private void applyMobAttraction(CallbackInfo ci)
    {
        ExperienceOrb orb = (ExperienceOrb)(Object)this;

        // ❗ Let vanilla handle players
        if (followingLiving == null || !followingLiving.m_6084_())
        {
            // A dead target only stops the pull here; it is cleared later in checkMobPickup.
            return;
        }

        // Aims at the target's x and z and at its y raised by half of m_20192_, not at its feet.
        Vec3 vec = new Vec3(
                followingLiving.m_20185_() - orb.m_20185_(),
                followingLiving.m_20186_()
                        + followingLiving.m_20192_() * 0.5D
                        - orb.m_20186_(),
                followingLiving.m_20189_() - orb.m_20189_()
        );

        // The squared length is compared with 64, so the square root is only taken inside the
        // 8-block range.
        double distSq = vec.m_82556_();

        if (distSq < 64.0D)
        {
            // For example, at 4 blocks closeness is 0.5, so 0.025 is added to velocity toward the
            // mob; at 8 blocks it is zero.
            double closeness = 1.0D - Math.sqrt(distSq) / 8.0D;
            // The pull is added to the current velocity rather than replacing it, so it builds up
            // over each tick the orb stays in range.
            orb.m_20256_(
                    orb.m_20184_().m_82549_(
                            vec.m_82541_().m_82490_(closeness * closeness * 0.1D)
                    )
            );
        }
    }

    /* =========================
       PICKUP / ABSORB
       ========================= */
    @Inject(method = "tick", at = @At("TAIL"))
    private void checkMobPickup(CallbackInfo ci)
    {
        ExperienceOrb orb = (ExperienceOrb)(Object)this;
        // Nothing is absorbed while the level's f_46443_ flag is set.
        if (orb.m_9236_().f_46443_) return;

        // ❗ Players always win — let vanilla absorb it
        if (f_20771_ != null) return;

        if (followingLiving == null) return;
        if (!followingLiving.m_6084_())
        {
            // Clearing the target here keeps applyMobAttraction from aiming at a dead entity until
            // the next scan picks a new one.
            followingLiving = null;
            return;
        }

        if (orb.m_20191_().m_82400_(0.3D).m_82381_(followingLiving.m_20191_()))
        {
            absorbIntoLiving(followingLiving);
        }
    }

    /* =========================
       ABSORB LOGIC
       ========================= */
    @Unique
    private void absorbIntoLiving(LivingEntity entity)
    {
        if (entity instanceof Player) return; // 🚫 extra safety

        // This check also binds the store that receives the leftover value.
        if (!(entity instanceof EntityExperience xpStore))
            return;

        ExperienceOrb orb = (ExperienceOrb)(Object)this;

        entity.m_7938_(orb, 1);

        orb.m_9236_().m_6263_(
                null,
                entity.m_20185_(),
                entity.m_20186_(),
                entity.m_20189_(),
                SoundEvents.f_11871_,
                SoundSource.PLAYERS,
                0.1F,
                0.5F * ((entity.m_217043_().m_188501_() - entity.m_217043_().m_188501_()) * 0.7F + 1.8F)
        );

        // Vanilla mending logic (now XP-aware)
        int remaining = repairItemsLikeVanilla(entity, f_20770_);

        // Apply ONLY remaining XP to storage
        xpStore.addXp(remaining);

        // Each contact adds the full f_20770_ once and uses one unit of f_147072_, so an orb with
        // f_147072_ of 3 needs three contacts, at most one per tick, before m_146870_ is called.
        f_147072_--;
        if (f_147072_ <= 0)
        {
            orb.m_146870_();
        }
    }

    /* =========================
       VANILLA-STYLE MENDING
       ========================= */
    @Unique
    private int repairItemsLikeVanilla(LivingEntity entity, int xp)
    {
        // m_44839_ is given the entity and the ItemStack::m_41768_ filter; a null result ends the
        // recursion and returns all of xp unspent.
        Map.Entry<EquipmentSlot, ItemStack> mendingTarget =
                EnchantmentHelper.m_44839_(
                        Enchantments.f_44962_,
                        entity,
                        ItemStack::m_41768_
                );

        if (mendingTarget != null)
        {
            ItemStack stack = mendingTarget.getValue();

            // With xp 10, a getXpRepairRatio of 2.0 and m_41773_ of 6, repairAmount is min(20, 6)
            // = 6, m_41773_ drops to 0 and leftover is 10 - 3 = 7, which the recursive call offers
            // to whatever m_44839_ returns next.
            int repairAmount = Math.min(
                    (int)(xp * stack.getXpRepairRatio()),
                    stack.m_41773_()
            );

            stack.m_41721_(stack.m_41773_() - repairAmount);

            int leftover = xp - durabilityToXp(repairAmount);
            // A leftover of zero or less returns 0, so the caller never gets a negative remainder
            // from this branch.
            return leftover > 0
                    ? repairItemsLikeVanilla(entity, leftover)
                    : 0;
        }

        return xp;
    }

    // Vanilla-equivalent inverse
    @Unique
    private int durabilityToXp(int durability)
    {
        // Integer division rounds down, e.g. 7 durability costs 3 xp and 1 costs 0.
        return durability / 2;
    }
}
