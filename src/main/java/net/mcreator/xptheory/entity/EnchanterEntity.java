/*
 * Defines a spellcasting illager that finds nearby allied mobs implementing EntityExperience and,
 * when a cast completes, gives them a new mob enchant or raises the level of one they already
 * have. When EnchantAllyGoal picks a mob, it stores it in two places: a server-side field that the
 * goals read, and a synced data slot holding the entity id, so clients can find the beam target.
 * On the client, each tick moves a book-open value toward open or closed depending on m_33736_.
 * Two movement goals keep the enchanter away from its own attack target and near allies that share
 * that target.
 */
package net.mcreator.xptheory.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.xptheory.EntityExperience;
import net.mcreator.xptheory.MobEnchant;
import net.mcreator.xptheory.MobEnchantInstance;
import net.mcreator.xptheory.XPTheoryModMobEnchants;
import net.mcreator.xptheory.init.XpTheoryModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchanterEntity extends SpellcasterIllager {

    /**
     * Synced integer slot holding the beam target's entity id; -1 means no target, and m_8097_
     * sets that as the starting value.
     */
    private static final EntityDataAccessor<Integer> ENCHANT_TARGET =
            SynchedEntityData.m_135353_(EnchanterEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Book animation value clamped to 0..1; bookOpenO keeps the previous tick's value so rendering
     * can blend between the two.
     */
    private float bookOpen;
    private float bookOpenO;

    /**
     * Server-side only and never synced; the goals below set, read and clear it, while clients
     * rely on the id slot instead.
     */
    @Nullable
    private LivingEntity enchantTarget;

    /**
     * The spawn packet's contents are not read; this only delegates with the registered ENCHANTER
     * type.
     */
    public EnchanterEntity(PlayMessages.SpawnEntity packet, Level level) {
        this(XpTheoryModEntities.ENCHANTER.get(), level);
    }

    public EnchanterEntity(EntityType<? extends EnchanterEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 8;
        this.m_21530_();
    }
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    public static void init() {
        // Eight entries, one per raid wave: none in the first three waves, then one, one, and two
        // for the rest.
        Raid.RaiderType.create("enchanter", XpTheoryModEntities.ENCHANTER.get(), new int[] { 0, 0, 0, 1, 1, 2, 2, 2 });
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22281_, 2.0).m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22277_, 16.0).m_22268_(Attributes.f_22281_, 4.0);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence: floating comes first, then casting (1), fleeing (2),
        // following allies (3) and choosing an ally to enchant (5), with wandering and looking
        // last.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new EnchanterEntity.EnchanterCastingSpellGoal());
        this.f_21345_.m_25352_(2, new AvoidCurrentTargetGoal(this, 6f, 0.6, 1));
        this.f_21345_.m_25352_(3, new FollowAllyGoal(this, 0.8, 5f, 24f));
        this.f_21345_.m_25352_(5, new EnchanterEntity.EnchantAllyGoal());
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));

        // Retaliates against whoever hurt it, except Raider instances, so other raiders never
        // provoke it.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[] { Raider.class }).m_26044_(new Class[0]));

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ENCHANT_TARGET, -1);
    }

    public void setEnchantBeamTarget(@Nullable LivingEntity target) {
        // Stores the entity id rather than the entity because only primitives pass through the
        // synced slot; null is written as -1.
        this.f_19804_.m_135381_(ENCHANT_TARGET, target == null ? -1 : target.m_19879_());
    }

    @Nullable
    public LivingEntity getEnchantBeamTarget() {
        // Turns the stored id back into an entity by looking it up in the current level, which
        // lets the client resolve the beam target from the synced id alone.
        int id = this.f_19804_.m_135370_(ENCHANT_TARGET);
        if (id == -1) return null;
        return (LivingEntity) this.m_9236_().m_6815_(id);
    }


    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs only when the level's f_46443_ flag is set. The value moves 0.1 per tick, so going
        // fully open or fully closed takes ten ticks.
        if (this.m_9236_().f_46443_) {
            this.bookOpenO = this.bookOpen;
            this.bookOpen = Mth.m_14036_(this.bookOpen + (this.m_33736_() ? 0.1F : -0.1F), 0.0F, 1.0F);
        }
    }

    public float getBookOpen(float partialTicks) {
        // Linear blend for smooth rendering, for example bookOpenO 0.3, bookOpen 0.4 and
        // partialTicks 0.5 give 0.35.
        return Mth.m_14179_(partialTicks, this.bookOpenO, this.bookOpen);
    }

    /**
     * Only the goals call this, and they clear it again when casting stops; it does not touch the
     * synced beam slot.
     */
    public void setEnchantTarget(@Nullable LivingEntity target) {
        this.enchantTarget = target;
    }

    @Nullable
    public LivingEntity getEnchantTarget() {
        return this.enchantTarget;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("xp_theory:enchanter.ambient"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("xp_theory:enchanter.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("xp_theory:enchanter.death"));
    }

    @Override
    protected SoundEvent m_7894_() {
        return SoundEvents.f_11862_;
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }

    /**
     * The checks run in order: null, itself, the inherited rule, then the two wider rules added
     * here.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (entity == null) return false;
        if (entity == this) return true;
        if (super.m_7307_(entity)) return true;

        // Illagers are allies when neither is on a team
        if (entity instanceof LivingEntity livingEntity && livingEntity.m_6336_() == MobType.f_21643_) {
            // This returns the result whatever it is, so a teamed mob of this type is never
            // considered by the shared-target rule below.
            return this.m_5647_() == null && livingEntity.m_5647_() == null;
        }


        // Mobs sharing the same target are allies
        if (entity instanceof Mob otherMob) {
            LivingEntity myTarget = this.m_5448_();
            LivingEntity theirTarget = otherMob.m_5448_();
            // Requires a non-null target, so two mobs with no target are not allies just because
            // both targets are null.
            if (myTarget != null && myTarget == theirTarget) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void m_7895_(int wave, boolean isCaptain) {
        // No raid buffs
    }
    @Override
    public boolean m_7490_() {
        return false;
    }

    public int getSpellCastingTicks() {
        // Exposes the inherited f_33719_ counter so code outside the class can read the current
        // spell's remaining ticks.
        return this.f_33719_;
    }

    /**
     * Moves the mob away from its own attack target once that target is close; it takes only the
     * MOVE flag, so looking is left to other goals.
     */
    public class AvoidCurrentTargetGoal extends Goal {
        protected final PathfinderMob mob;
        protected final float maxDist;
        protected final double walkSpeedModifier;
        protected final double sprintSpeedModifier;
        protected LivingEntity toAvoid;
        protected Path path;
        protected final PathNavigation pathNav;

        public AvoidCurrentTargetGoal(PathfinderMob mob, float maxDist, double walkSpeed, double sprintSpeed) {
            this.mob = mob;
            this.maxDist = maxDist;
            this.walkSpeedModifier = walkSpeed;
            this.sprintSpeedModifier = sprintSpeed;
            this.pathNav = mob.m_21573_();
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = mob.m_5448_();
            if (target == null || !target.m_6084_()) return false;
            // Compares squared distances; with maxDist 6 the target must be within 36, that is 6
            // blocks.
            if (mob.m_20280_(target) > maxDist * maxDist) return false;

            // Asks for a random position with radii 16 and 7 relative to the target's position;
            // null means none was found and the goal does not start.
            Vec3 fleePos = DefaultRandomPos.m_148407_(mob, 16, 7, target.m_20182_());
            if (fleePos == null) return false;
            // Rejects a spot that is nearer the target than the mob is now, so fleeing never
            // closes the gap.
            if (target.m_20275_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_) < target.m_20280_(mob))
                return false;

            toAvoid = target;
            // The path is computed here and kept for m_8056_, which starts it at walking speed.
            path = pathNav.m_26524_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, 0);
            return path != null;
        }

        @Override
        public boolean m_8045_() {
            // Keeps going only while m_26571_ on the navigation reports false; nothing rechecks
            // the target's distance.
            return !pathNav.m_26571_();
        }

        @Override
        public void m_8056_() {
            pathNav.m_26536_(path, walkSpeedModifier);
        }

        @Override
        public void m_8041_() {
            toAvoid = null;
        }

        @Override
        public void m_8037_() {
            // 49 is 7 squared: within 7 blocks of the avoided target the path speed switches to
            // the sprint modifier (1 as registered), otherwise it uses the walk modifier (0.6).
            if (toAvoid != null && mob.m_20280_(toAvoid) < 49.0) {
                mob.m_21573_().m_26517_(sprintSpeedModifier);
            } else {
                mob.m_21573_().m_26517_(walkSpeedModifier);
            }
        }
    }

    /**
     * Keeps the enchanter near an allied mob that is fighting the same target; it holds MOVE and
     * LOOK and refuses mobs whose navigation is neither ground nor flying.
     */
    public class FollowAllyGoal extends Goal {
        private final Mob mob;
        private Mob followingMob;
        private final double speedModifier;
        private final PathNavigation navigation;
        private int timeToRecalcPath;
        private final float stopDistance;
        private float oldWaterCost;
        private final float areaSize;

        public FollowAllyGoal(Mob mob, double speed, float stopDistance, float areaSize) {
            this.mob = mob;
            this.speedModifier = speed;
            this.navigation = mob.m_21573_();
            this.stopDistance = stopDistance;
            this.areaSize = areaSize;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
            if (!(mob.m_21573_() instanceof GroundPathNavigation) && !(mob.m_21573_() instanceof FlyingPathNavigation)) {
                throw new IllegalArgumentException("Unsupported mob type for FollowAllyGoal");
            }
        }

        @Override
        public boolean m_8036_() {
            // Never starts without an attack target, which also guarantees the shared-target
            // comparisons below test a real target.
            if (mob.m_5448_() == null) return false;

            // While casting, follow the current enchant target
            EnchanterEntity enchanter = (EnchanterEntity) mob;
            LivingEntity enchantTarget = enchanter.getEnchantTarget();
            // While casting, a living enchant target with the same attack target is followed
            // directly, with no sight or path check.
            if (enchanter.m_33736_() && enchantTarget instanceof Mob mobTarget) {
                if (mobTarget.m_6084_() && !(mobTarget instanceof EnchanterEntity) && mobTarget.m_5448_() == enchanter.m_5448_()) {
                    this.followingMob = mobTarget;
                    return true;
                }
            }
            // Otherwise it scans a box grown by areaSize (24 as registered) and takes the first
            // candidate, in query order, that it can both see and path to.
            List<Mob> list = mob.m_9236_().m_6443_(
                    Mob.class,
                    mob.m_20191_().m_82400_(areaSize),
                    m -> m != mob && m.m_6084_() && mob.m_7307_(m) && !(m instanceof EnchanterEntity) && m.m_5448_() == mob.m_5448_()
            );

            for (Mob candidate : list) {
                if (canSeeAndReach(candidate)) {
                    this.followingMob = candidate;
                    return true;
                }
            }
            return false;
        }

        private boolean canSeeAndReach(Mob target) {
            if (!mob.m_21574_().m_148306_(target)) return false;
            // Accuracy 0 means the path must reach the mob itself; a null result counts as
            // unreachable.
            Path path = navigation.m_6570_(target, 0);
            return path != null;
        }

        @Override
        public boolean m_8045_() {
            // When the enchant target is a Mob, only its life and distance matter, and
            // followingMob and navigation state are ignored; with stopDistance 5 it keeps
            // following beyond 25 squared, that is 5 blocks.
            LivingEntity enchantTarget = ((EnchanterEntity) mob).getEnchantTarget();
            if (enchantTarget instanceof Mob mobTarget) {
                return mobTarget.m_6084_() && mob.m_20280_(mobTarget) > (stopDistance * stopDistance);
            }
            return this.followingMob != null
                    && this.followingMob.m_6084_()
                    && !this.navigation.m_26571_()
                    && this.mob.m_20280_(this.followingMob) > this.stopDistance * this.stopDistance;
        }

        @Override
        public void m_8056_() {
            this.timeToRecalcPath = 0;
            // Water cost is set to zero for the goal's lifetime so paths may cross water; m_8041_
            // restores the saved value.
            this.oldWaterCost = this.mob.m_21439_(BlockPathTypes.WATER);
            this.mob.m_21441_(BlockPathTypes.WATER, 0.0F);
        }

        @Override
        public void m_8041_() {
            this.followingMob = null;
            this.navigation.m_26573_();
            this.mob.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
        }

        @Override
        public void m_8037_() {
            // The head turns toward the ally every tick, but the path is recalculated only when
            // the countdown runs out, after m_183277_(10) ticks.
            if (this.followingMob != null && !this.mob.m_21523_()) {
                this.mob.m_21563_().m_24960_(this.followingMob, 10.0F, this.mob.m_8132_());
                if (--this.timeToRecalcPath > 0) return;
                this.timeToRecalcPath = this.m_183277_(10);

                double dx = this.mob.m_20185_() - this.followingMob.m_20185_();
                double dy = this.mob.m_20186_() - this.followingMob.m_20186_();
                double dz = this.mob.m_20189_() - this.followingMob.m_20189_();
                double distSq = dx * dx + dy * dy + dz * dz;

                // Beyond stopDistance it paths toward the ally; inside it, it stops and may back
                // off.
                if (distSq > (stopDistance * stopDistance)) {
                    this.navigation.m_5624_(this.followingMob, this.speedModifier);
                } else {
                    this.navigation.m_26573_();
                    LookControl lookControl = this.followingMob.m_21563_();
                    // distSq is squared while stopDistance is not, so with 5 the first test holds
                    // within about 2.24 blocks. The second test holds when the ally's look
                    // position exactly matches this mob's position.
                    if (distSq <= stopDistance || lookControl.m_24969_() == this.mob.m_20185_() && lookControl.m_24970_() == this.mob.m_20186_() && lookControl.m_24971_() == this.mob.m_20189_()) {
                        double towardX = this.followingMob.m_20185_() - this.mob.m_20185_();
                        double towardZ = this.followingMob.m_20189_() - this.mob.m_20189_();
                        // Steps to the mirror point away from the ally, one ally-distance back:
                        // mob at x 0, z 0 with ally at 2, 1 heads for -2, -1.
                        this.navigation.m_26519_(this.mob.m_20185_() - towardX, this.mob.m_20186_(), this.mob.m_20189_() - towardZ, this.speedModifier);
                    }
                }
            }
        }
    }

    class EnchanterCastingSpellGoal extends SpellcasterCastingSpellGoal {
        @Override
        public void m_8037_() {
            LivingEntity enchantTarget = EnchanterEntity.this.getEnchantTarget();
            if (enchantTarget != null && enchantTarget.m_6084_()) {
                EnchanterEntity.this.m_21563_().m_24960_(enchantTarget, EnchanterEntity.this.m_8085_(), EnchanterEntity.this.m_8132_());
            }
        }
    }

    class EnchantAllyGoal extends SpellcasterUseSpellGoal {
        private static final double RANGE = 16.0;

        @Override
        public boolean m_8036_() {
            // Does not start while already casting, before f_19797_ reaches f_33775_, or without
            // an attack target.
            if (EnchanterEntity.this.m_33736_()) return false;
            if (EnchanterEntity.this.f_19797_ < this.f_33775_) return false;
            if (EnchanterEntity.this.m_5448_() == null) return false;

            // Candidates must be living allies within 16 blocks that are in line of sight, share
            // the attack target, implement EntityExperience and are not enchanters themselves.
            List<Mob> allies = EnchanterEntity.this.m_9236_().m_6443_(
                    Mob.class,
                    EnchanterEntity.this.m_20191_().m_82400_(RANGE),
                    m -> m.m_6084_()
                            && m != EnchanterEntity.this
                            && EnchanterEntity.this.m_7307_(m)
                            && !(m instanceof EnchanterEntity)
                            && m instanceof EntityExperience
                            && m.m_5448_() == EnchanterEntity.this.m_5448_()
                            && EnchanterEntity.this.m_21574_().m_148306_(m) // line of sight
            );

            if (allies.isEmpty()) return false;

            // An ally with no enchants is preferred, and the first one in query order wins.
            for (Mob mob : allies) {
                EntityExperience exp = (EntityExperience) mob;
                if (!exp.isEnchanted()) {
                    selectTarget(mob);
                    return true;
                }
            }

            // If every ally is already enchanted, the nearest by squared distance is picked; on a
            // tie the earlier one in the list is kept.
            Mob nearest = allies.get(0);
            double bestDist = EnchanterEntity.this.m_20280_(nearest);

            for (Mob mob : allies) {
                double d = EnchanterEntity.this.m_20280_(mob);
                if (d < bestDist) {
                    bestDist = d;
                    nearest = mob;
                }
            }

            selectTarget(nearest);
            return true;
        }

        private void selectTarget(Mob mob) {
            // Sets the server field and the synced beam slot together so the server and clients
            // agree on the target.
            EnchanterEntity.this.setEnchantTarget(mob);
            EnchanterEntity.this.setEnchantBeamTarget(mob);

            // Broadcast entity event to clients
            EnchanterEntity.this.m_9236_().m_7605_(EnchanterEntity.this, (byte) 61);
        }

        @Override
        public boolean m_8045_() {
            // Stops as soon as the target is cleared, f_33774_ runs out or the attack target is
            // lost.
            return EnchanterEntity.this.getEnchantTarget() != null
                    && this.f_33774_ > 0
                    && EnchanterEntity.this.m_5448_() != null;
        }

        @Override
        public void m_8056_() {
            super.m_8056_();

            // Safety: clear beam on entry
            if (EnchanterEntity.this.getEnchantTarget() == null) {
                EnchanterEntity.this.setEnchantBeamTarget(null);
            }
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            // Stop beam
            EnchanterEntity.this.setEnchantTarget(null);
            EnchanterEntity.this.setEnchantBeamTarget(null);
        }
        @Override
        protected void m_8130_() {
            LivingEntity target = EnchanterEntity.this.getEnchantTarget();
            if (target instanceof EntityExperience exp) {

                // A mob with no enchants always gets a new one; an enchanted mob has a 25% chance
                // of a new enchant and a 75% chance of raising an existing one.
                if (!exp.isEnchanted()) {
                    // New enchantment
                    EnchanterEntity.this.addNewEnchant(exp);
                } else {
                    if (EnchanterEntity.this.f_19796_.m_188501_() < 0.25F) {
                        EnchanterEntity.this.addNewEnchant(exp);
                    } else {
                        EnchanterEntity.this.increaseExistingEnchant(exp);
                    }
                }
            }
        }

        @Override
        protected int m_8069_() {
            return 40; // warm-up
        }

        @Override
        protected int m_8089_() {
            return 60; // casting time
        }

        @Override
        protected int m_8067_() {
            return 120; // casting interval
        }

        @Override
        protected SoundEvent m_7030_() {
            return SoundEvents.f_11713_; // magic sound
        }

        @Override
        protected IllagerSpell m_7269_() {
            return IllagerSpell.WOLOLO; // visual only
        }
    }

    /**
     * Picks only from enchants the mob does not already have, so an id is never added twice. When
     * all are present nothing changes.
     */
    private void addNewEnchant(EntityExperience exp) {
        List<MobEnchant> enchants =
                XPTheoryModMobEnchants.getRegistry().getValues().stream()
                        .filter(e -> !exp.hasMobEnchant(
                                XPTheoryModMobEnchants.getRegistry().getKey(e)))
                        .toList();

        if (enchants.isEmpty()) return;

        // The weighted pick only sees enchants that are still missing, in the registry's iteration
        // order.
        MobEnchant enchant = this.getWeightedRandomEnchant(enchants);
        ResourceLocation id = XPTheoryModMobEnchants.getRegistry().getKey(enchant);

        // Adding the enchant also raises the mob's enchant count to its number of enchants.
        exp.addMobEnchant(id, 1);
    }

    /**
     * Each entry gets a share of the roll equal to its rarity weight. With weights 10, 5 and 1 the
     * total is 16; a roll of 12 passes the first entry (12-10=2) and stops at the second (2-5=-3).
     */
    private MobEnchant getWeightedRandomEnchant(List<MobEnchant> enchants) {
        int totalWeight = 0;
        for (MobEnchant enchant : enchants) {
            totalWeight += enchant.getRarity().getWeight();
        }

        int roll = this.f_19796_.m_188503_(totalWeight);
        for (MobEnchant enchant : enchants) {
            roll -= enchant.getRarity().getWeight();
            if (roll < 0) {
                return enchant;
            }
        }

        // Reached only if subtracting every weight leaves the roll at zero or above; then the
        // first entry is returned.
        return enchants.get(0);
    }

    /**
     * Each existing enchant has an equal chance of being picked. If it is below its maximum it
     * goes up one level; at the maximum the call falls back to adding a new enchant.
     */
    private void increaseExistingEnchant(EntityExperience exp) {
        List<MobEnchantInstance> list = exp.getMobEnchants();

        if (list.isEmpty()) {
            this.addNewEnchant(exp);
            return;
        }

        MobEnchantInstance inst = list.get(this.f_19796_.m_188503_(list.size()));
        MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());
        // An id with no registry entry leaves the mob unchanged.
        if (enchant == null) return;

        int current = inst.level();
        if (current < enchant.getMaxLevel()) {
            // Removing before re-adding keeps one instance per id, carrying the raised level.
            exp.removeMobEnchant(inst.id());
            exp.addMobEnchant(inst.id(), current + 1);
        } else {
            this.addNewEnchant(exp);
        }
    }
}
