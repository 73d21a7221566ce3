/*
 * Defines a custom Forge registry of MobEnchant entries and fills it through a DeferredRegister,
 * where every entry is a supplier that builds its MobEnchant only when the register runs. Some
 * entries attach a fixed attribute modifier through addAttribute. The others subclass MobEnchant
 * inline and override onTick, onDeath, modifyDamage or modifyProtection, reading the level
 * argument to either rescale the shared MutableFloat damage or act on entities directly. The class
 * is subscribed to the mod event bus so onNewRegistry creates the registry under REGISTRY_NAME.
 * register must also be called with that bus for the entries to be added, and getRegistry works
 * only after the registry has been created.
 */
package net.mcreator.xptheory;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryObject;

import org.apache.commons.lang3.mutable.MutableFloat;

/**
 * Subscribing on the MOD bus is what lets the static onNewRegistry method receive
 * NewRegistryEvent.
 */
@Mod.EventBusSubscriber(modid = "xp_theory", bus = Mod.EventBusSubscriber.Bus.MOD)
public class XPTheoryModMobEnchants {

    /**
     * The same name is given to the DeferredRegister below and to the RegistryBuilder in
     * onNewRegistry, so the entries land in the registry created there; changing one without the
     * other separates them.
     */
    public static final ResourceLocation REGISTRY_NAME =
            new ResourceLocation("xp_theory", "mob_enchant");

    /**
     * Entries queued here are added only once register has attached this DeferredRegister to the
     * mod event bus.
     */
    public static final DeferredRegister<MobEnchant> MOB_ENCHANTS =
            DeferredRegister.create(REGISTRY_NAME, "xp_theory");

    // --- Common stat boosters ---

    public static final RegistryObject<MobEnchant> MELEE = MOB_ENCHANTS.register("melee",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.COMMON))
                    .addAttribute(
                            Attributes.f_22281_,
                            UUID.fromString("72b7f8f4-89dc-4a97-9e2b-dc141a62a788"),
                            new ResourceLocation("xp_theory", "melee_attack"),
                            0.25,
                            AttributeModifier.Operation.MULTIPLY_BASE));

    /**
     * ADDITION adds a flat 2.0 to the attribute's value, unlike MELEE and QUICK, which use
     * MULTIPLY_BASE.
     */
    public static final RegistryObject<MobEnchant> PROTECTION = MOB_ENCHANTS.register("protection",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.COMMON))
                    .addAttribute(
                            Attributes.f_22284_,
                            UUID.fromString("9c2f5e0a-54b6-4c6c-8a35-9f9b92d9c3b1"),
                            new ResourceLocation("xp_theory", "protection_armor"),
                            2.0,
                            AttributeModifier.Operation.ADDITION));

    /**
     * MULTIPLY_BASE adds the given fraction of the base value, so a base of 0.25 with 0.20 gains
     * 0.05.
     */
    public static final RegistryObject<MobEnchant> QUICK = MOB_ENCHANTS.register("quick",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.COMMON))
                    .addAttribute(
                            Attributes.f_22279_,
                            UUID.fromString("1e4c8c89-2d0c-4c9f-b1e3-7dbac2c95b76"),
                            new ResourceLocation("xp_theory", "quick_speed"),
                            0.20,
                            AttributeModifier.Operation.MULTIPLY_BASE));

    /**
     * Like PROTECTION this adds a flat amount, 0.15, rather than a share of the base.
     */
    public static final RegistryObject<MobEnchant> STEADFAST = MOB_ENCHANTS.register("steadfast",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.COMMON))
                    .addAttribute(
                            Attributes.f_22278_,
                            UUID.fromString("814060e7-1bcb-4e20-a948-17d95024005a"),
                            new ResourceLocation("xp_theory", "knockback_resistance"),
                            0.15,
                            AttributeModifier.Operation.ADDITION));

    public static final RegistryObject<MobEnchant> HEARTH = MOB_ENCHANTS.register("hearth",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.COMMON)) {

                @Override
                public void onTick(LivingEntity entity, int level) {
                    // Returns without healing when m_9236_().m_5776_() is true; FRENZIED,
                    // GRAVITAL, BOMBASTIC and SLIME_SPLIT open with the same guard.
                    if (entity.m_9236_().m_5776_())
                        return;
                    // Rejecting a level of 0 or below keeps the division on the next line from
                    // dividing by zero.
                    if (level <= 0)
                        return;

                    // Higher levels shorten the interval: level 1 gives 40, level 2 gives 20,
                    // level 4 gives 10, and any level above 40 is clamped to 1 so the modulo never
                    // divides by zero.
                    int interval = Math.max(1, 40 / level);
                    // With an interval of 20, the heal of 1 happens when f_19797_ is 0, 20, 40 and
                    // so on, and only while m_21223_ is below m_21233_.
                    if (entity.f_19797_ % interval == 0 && entity.m_21223_() < entity.m_21233_()) {
                        entity.m_5634_(1f);
                    }
                }
            });

    // --- Attack-side behavior ---

    public static final RegistryObject<MobEnchant> FIRE_ASPECT = MOB_ENCHANTS.register("fire_aspect",
            () -> new MobEnchant(new MobEnchant.Properties(2).rarity(MobEnchant.Rarity.UNCOMMON)) {
                @Override
                public void modifyDamage(ServerLevel serverLevel, int level, Entity target, DamageSource source,
                        MutableFloat damage) {

                    // Non-living targets and sources with a null m_7640_ leave everything
                    // untouched.
                    if (!(target instanceof LivingEntity living))
                        return;
                    if (source.m_7640_() == null)
                        return;

                    // The damage value itself is never changed; only m_20254_ is called, with 2 ×
                    // level, so level 2 passes 4.
                    living.m_20254_(2 * level);
                }
            });

    // --- Defense-side behavior ---

    public static final RegistryObject<MobEnchant> DEFLECT = MOB_ENCHANTS.register("deflect",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.UNCOMMON)) {
                @Override
                public void modifyProtection(ServerLevel serverLevel, int level, LivingEntity attackedEntity,
                        DamageSource source, MutableFloat damage) {

                    // Only sources whose m_7640_ is an AbstractArrow are reduced; every other
                    // source keeps its damage.
                    if (!(source.m_7640_() instanceof AbstractArrow))
                        return;

                    float multiplierReduction = 0.20f * level;
                    // Each level removes 20% of the damage: level 1 keeps 0.8, level 3 keeps 0.4
                    // so 10 becomes 4, and from level 5 the clamp yields 0 instead of a negative
                    // multiplier.
                    float multiplier = Math.max(0f, 1f - multiplierReduction);
                    damage.setValue(damage.getValue() * multiplier);
                }
            });

    public static final RegistryObject<MobEnchant> FEATHER_FALLING = MOB_ENCHANTS.register("feather_falling",
            () -> new MobEnchant(new MobEnchant.Properties(4).rarity(MobEnchant.Rarity.UNCOMMON)) {
                @Override
                public void modifyProtection(ServerLevel serverLevel, int level, LivingEntity attackedEntity,
                        DamageSource source, MutableFloat damage) {

                    // Same scaling as DEFLECT, but gated on the source carrying the
                    // DamageTypeTags.f_268549_ tag instead of on an arrow.
                    if (!source.m_269533_(DamageTypeTags.f_268549_))
                        return;

                    float multiplierReduction = 0.20f * level;
                    float multiplier = Math.max(0f, 1f - multiplierReduction);
                    damage.setValue(damage.getValue() * multiplier);
                }
            });

    public static final RegistryObject<MobEnchant> THORNS = MOB_ENCHANTS.register("thorns",
            () -> new MobEnchant(new MobEnchant.Properties(3).rarity(MobEnchant.Rarity.UNCOMMON)) {
                @Override
                public void modifyProtection(ServerLevel serverLevel, int level, LivingEntity attackedEntity,
                        DamageSource source, MutableFloat damage) {

                    // Reflection needs a living m_7639_; the incoming damage value is never
                    // altered, so the defender still takes the full hit.
                    if (!(source.m_7639_() instanceof LivingEntity attacker))
                        return;

                    // Skips thorns damage so the reflected hit cannot trigger another
                    // reflection back and forth between two thorned entities.
                    if ("thorns".equals(source.m_19385_()))
                        return;

                    // The amount sent back is 1 + level, independent of the incoming damage: level
                    // 1 returns 2 and level 3 returns 4.
                    float thornsDamage = 1.0f * (1 + level);
                    attacker.m_6469_(
                            attackedEntity.m_269291_()
                                    .m_269374_(attackedEntity),
                            thornsDamage);
                }
            });

        /**
         * Each server tick, pushes the holder's living target while it stays within range, with
         * both the range and the push growing with level.
         */
        public static final RegistryObject<MobEnchant> GRAVITAL = MOB_ENCHANTS.register("gravital",
                () -> new MobEnchant(new MobEnchant.Properties(2).rarity(MobEnchant.Rarity.RARE)) {
                    @Override
                    public void onTick(LivingEntity entity, int level) {
                        // Only server-side
                        if (entity.m_9236_().m_5776_())
                            return;

                        // Find current target (works for most Mobs & Players)
                        LivingEntity target = null;
                        // Mobs supply their target through m_5448_ and players through m_21214_;
                        // any other LivingEntity leaves target null and returns below.
                        if (entity instanceof Mob mob) {
                            target = mob.m_5448_();
                        } else if (entity instanceof Player player) {
                            target = player.m_21214_();
                        }

                        // A missing target, or one for which m_6084_ is false, stops the pull
                        // here.
                        if (target == null || !target.m_6084_())
                            return;

                        // Max Range
                        double maxDistance = 2.0 + level;
                        // The distance call is compared against maxDistance squared: level 2 gives
                        // a limit of 4.0, checked against 16.0.
                        if (entity.m_20280_(target) > maxDistance * maxDistance)
                            return;

                        // Always apply pull when target exists and is in range
                        Vec3 pull = entity.m_20182_()
                                .m_82546_(target.m_20182_())
                                .m_82541_()
                                .m_82490_(0.15 + 0.05 * level);

                        // The x and z parts come from pull after its m_82541_ and m_82490_ calls,
                        // the latter with factor 0.15 + 0.05 × level (0.20 at level 1, 0.25 at
                        // level 2), while the y part is a fixed 0.025 instead of pull's own y.
                        target.m_5997_(pull.f_82479_, 0.025, pull.f_82481_);
                        // Make sure the server syncs it if it’s a player
                        target.f_19864_ = true;
                    }

                });

    // --- Special Items ---

    // Frenzied (Speed increase when at lower health)
    public static final RegistryObject<MobEnchant> FRENZIED = MOB_ENCHANTS.register("frenzied",
    () -> new MobEnchant(new MobEnchant.Properties(3)
            .rarity(MobEnchant.Rarity.RARE)) {
        // Fixed UUID that identifies this enchant's modifier, so each tick can remove the previous
        // one by ID before adding a fresh one.
        private static final UUID ID =
                UUID.fromString("b6f7a1c2-4a89-4a3d-9f42-8b0cfa2fbc01");

        @Override
        public void onTick(LivingEntity entity, int level) {
            if (entity.m_9236_().m_5776_()) return;

            // Entities without this attribute get no bonus and nothing else happens.
            AttributeInstance attr =
                    entity.m_21051_(Attributes.f_22279_);
            if (attr == null) return;

            // Wipe previous temporary speed bonus
            attr.m_22120_(ID);

            // Health ratio (1 = full HP, 0 = zero HP)
            float healthPct = entity.m_21223_() / entity.m_21233_();

            // Max +30% per level
            double maxBonus = 0.30 * level;
            // The bonus grows linearly as the ratio drops: level 3 at half health gives 0.5 × 0.9
            // = 0.45, and at full health it is 0.
            double bonus = (1.0 - healthPct) * maxBonus;

            // A bonus of 0 re-adds nothing, so after the removal above the attribute carries no
            // frenzied modifier; removing first keeps the bonus tied to the current ratio instead
            // of piling up each tick.
            if (bonus > 0) {
                attr.m_22118_(
                        new AttributeModifier(
                                ID,
                                "Frenzied speed bonus",
                                bonus,
                                AttributeModifier.Operation.MULTIPLY_BASE
                        )
                );
            }
        }
    });


    // Upon getting hit, sends out a quick AOE heal.

    public static final RegistryObject<MobEnchant> RADIANCE = MOB_ENCHANTS.register("radiance",
    () -> new MobEnchant(new MobEnchant.Properties(3)
            .rarity(MobEnchant.Rarity.RARE)) {

        // Scans LivingEntity instances returned by m_45976_ for the m_20191_ box passed through
        // m_82400_(radius); the damage value is read but never changed, and level 2 gives radius 5
        // and heals 2 per ally.
        @Override
        public void modifyProtection(ServerLevel serverLevel, int level, LivingEntity attackedEntity,
                                    DamageSource source, MutableFloat damage) {

            // Only trigger if actual damage was taken
            if (damage.getValue() <= 0) return;

            // Radius: 3 + 1 per level
            double radius = 3 + level;

            // Heal amount: 1 HP (half a heart) per level
            float healAmount = 1.0f * level;

            // Find nearby allied entities
            List<LivingEntity> nearby = serverLevel.m_45976_(
                    LivingEntity.class,
                    attackedEntity.m_20191_().m_82400_(radius)
            );

            // Allies must share the exact m_6095_ value and not be the attacked entity itself;
            // among those, only Mob pairs whose m_5448_ is the same non-null entity are healed,
            // and non-Mob pairs pass through without effect.
            for (LivingEntity ally : nearby) {
                // Make sure ally is same type
                if (ally.m_6095_() != attackedEntity.m_6095_() || ally == attackedEntity) 
                    continue;
                // Normal mobs
                if(attackedEntity instanceof Mob attackedMob && ally instanceof Mob allyMob) {
                    // Make sure they are both targeting the same target
                    if(attackedMob.m_5448_() == null || attackedMob.m_5448_() != allyMob.m_5448_()) 
                        continue;
                    // The heal is applied only while m_21223_ is below m_21233_.
                    if (ally.m_21223_() < ally.m_21233_())
                        ally.m_5634_(healAmount);
                    continue;
                }
            }
        }
    });


    // Freezing (Freezes the target and slows it down)
    public static final RegistryObject<MobEnchant> FREEZING = MOB_ENCHANTS.register("freezing",
    () -> new MobEnchant(new MobEnchant.Properties(2)
            .rarity(MobEnchant.Rarity.UNCOMMON)) {

        // Slows and freezes the hit target without changing the damage value.
        @Override
        public void modifyDamage(ServerLevel serverLevel, int level, Entity target,
                                DamageSource source, MutableFloat damage) {

            if (!(target instanceof LivingEntity living)) return;

            int slowSeconds = 1 + level;      // 2-3 seconds of slowness
            // Level 2 gives freezeSeconds 7, and so maxFreeze of 40 + 140 = 180.
            int freezeSeconds = 3 + 2 * level;

            // Freeze instantly
            int maxFreeze = 40 + freezeSeconds * 20; // level 1: 40 + 100 = 140 ticks
            // Math.max means a target whose m_146888_ value is already higher keeps it; this call
            // never lowers it.
            living.m_146917_(Math.max(living.m_146888_(), maxFreeze));

            // Apply slowness, amplifier equal to the level
            living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slowSeconds * 20, level));
        }
    });

    // Committed (Deals more damage the lower the target's health, up to 15% more per level)
    public static final RegistryObject<MobEnchant> COMMITTED = MOB_ENCHANTS.register("committed",
    () -> new MobEnchant(new MobEnchant.Properties(3)
            .rarity(MobEnchant.Rarity.RARE)) {

        @Override
        public void modifyDamage(ServerLevel serverLevel, int level, Entity target,
                                 DamageSource source, MutableFloat damage) {

            // Only living targets are boosted: level 3 against a target at a 0.25 ratio gives 0.75
            // × 0.45 = 0.3375, so 10 damage becomes 13.375, while a target at full health gets no
            // bonus.
            if (!(target instanceof LivingEntity living)) return;

            // Damage multiplier increases the lower the target's health is
            float healthPct = living.m_21223_() / living.m_21233_();

            // +15% max damage per level
            double maxBonus = 0.15 * level;
            double bonus = (1.0 - healthPct) * maxBonus;

            damage.setValue(damage.getValue() * (1.0f + (float) bonus));
        }
    });

    // Cowardice (Deals more damage the higher your health, up to 15% more per level)
    public static final RegistryObject<MobEnchant> COWARDICE = MOB_ENCHANTS.register("cowardice",
    () -> new MobEnchant(new MobEnchant.Properties(4)
            .rarity(MobEnchant.Rarity.RARE)) {

        @Override
        public void modifyDamage(ServerLevel serverLevel, int level, Entity target,
                                 DamageSource source, MutableFloat damage) {

            // Uses the attacker's own ratio from m_7639_; without a living attacker the damage is
            // unchanged.
            if (!(source.m_7639_() instanceof LivingEntity attacker)) return;

            float healthPct = attacker.m_21223_() / attacker.m_21233_();

            double maxBonus = 0.15 * level;
            // Unlike COMMITTED, the bonus rises with the ratio: level 4 at full health gives 0.6
            // so 10 becomes 16, and at half health it gives 0.3 so 10 becomes 13.
            double bonus = healthPct * maxBonus;

            damage.setValue(damage.getValue() * (1.0f + (float) bonus));
        }
    });

    // Swiftswing (Landing a hit reduces the source entity's invulnerability time by 5 ticks, a quarter second, per level)

    public static final RegistryObject<MobEnchant> SWIFTSWING = MOB_ENCHANTS.register("swiftswing",
    () -> new MobEnchant(new MobEnchant.Properties(3)
            .rarity(MobEnchant.Rarity.RARE)) {

        @Override
        public void modifyDamage(ServerLevel serverLevel, int level, Entity target,
                                 DamageSource source, MutableFloat damage) {

            // Hits with no positive damage do not shorten anything.
            if (damage.getValue() <= 0) return;
            if (!(source.m_7639_() instanceof LivingEntity living)) return;

            int reduction = 5 * level;
            // Level 3 subtracts 15, so 20 becomes 5 and 10 becomes 0 rather than -5.
            living.f_19802_ = Math.max(0, living.f_19802_ - reduction);
        }
    });

    // Bombastic (Upon death, explodes like a creeper)

    public static final RegistryObject<MobEnchant> BOMBASTIC = MOB_ENCHANTS.register("bombastic",
    () -> new MobEnchant(new MobEnchant.Properties(1)
            .rarity(MobEnchant.Rarity.VERY_RARE)) {

        @Override
        public void onDeath(LivingEntity entity, int level) {

            // No explosion is made when m_5776_ is true.
            if (entity.m_9236_().m_5776_()) return;

            // Passes the dying entity, its coordinates and a strength of 1 + level, so level 1
            // passes 2.0.
            entity.m_9236_().m_254849_(
                    entity,
                    entity.m_20185_(),
                    entity.m_20186_(),
                    entity.m_20189_(),
                    1.0f + level,
                    Level.ExplosionInteraction.NONE   // won't destroy blocks
            );
        }
    });

    // Leeching (Heal for a portion of damage dealt)
    public static final RegistryObject<MobEnchant> LEECHING = MOB_ENCHANTS.register("leeching",
    () -> new MobEnchant(new MobEnchant.Properties(3)
            .rarity(MobEnchant.Rarity.RARE)) {

        @Override
        public void modifyDamage(ServerLevel serverLevel, int level, Entity target,
                                 DamageSource source, MutableFloat damage) {

            // Healing requires a living m_7639_ and a living target; the heal is a share of damage
            // as it stands when this hook runs, so level 3 on 8 damage gives 6.
            if (!(source.m_7639_() instanceof LivingEntity living)) return;
            if (target instanceof LivingEntity) {
                float healAmount = damage.getValue() * (0.25f * level); // 25%, 50% for level 2
                // A zero or negative damage value skips the heal.
                if (healAmount > 0.0f) {
                    living.m_5634_(healAmount);
                }
            }
        }
    });

    public static final RegistryObject<MobEnchant> SLIME_SPLIT = MOB_ENCHANTS.register("slime_split",
    () -> new MobEnchant(new MobEnchant.Properties(2)
            .rarity(MobEnchant.Rarity.RARE)) {

        // On death, spawns 1 + level new mobs of the dying mob's m_6095_ near its position, each
        // weakened and made young where its class allows.
        @Override
        public void onDeath(LivingEntity entity, int level) {

            if (entity.m_9236_().m_5776_()) return;

            // Exclude problematic or god mobs
            if (entity instanceof Mob mob) {
                // These types never split; any LivingEntity that is not a Mob reaches the else
                // branch and returns.
                if (mob instanceof IronGolem ||
                    mob instanceof SnowGolem ||
                    mob instanceof WitherBoss ||
                    mob instanceof EnderDragon ||
                    mob instanceof Warden) 
                    return;
                Level world = entity.m_9236_();
                int splitCount = 1 + level;   // level 1 = 2 mobs, level 2 = 3 mobs, etc.
                for (int i = 0; i < splitCount; i++) {
                    // Results that are not a Mob are skipped without a replacement, so fewer than
                    // splitCount mobs can appear.
                    Entity spawned = mob.m_6095_().m_20615_(world);
                    if (spawned instanceof Mob newMob) {
                        // Position it randomly slightly around the original
                        newMob.m_7678_(
                                entity.m_20185_() + (world.f_46441_.m_188500_() - 0.5),
                                entity.m_20186_(),
                                entity.m_20189_() + (world.f_46441_.m_188500_() - 0.5),
                                world.f_46441_.m_188501_() * 360f,
                                0f
                        );
                        // Make baby version
                        if(newMob instanceof Zombie zombie) {
                            // m_6863_(true) is called separately for Zombie, Piglin and other
                            // AgeableMob types; a type matching none of them gets no such call.
                            zombie.m_6863_(true);
                        } else if(newMob instanceof Piglin piglin) {
                            piglin.m_6863_(true);
                        } else if(newMob instanceof AgeableMob ageable) {
                            ageable.m_6863_(true);
                        }

                        // Adjust health to 25% of the original maximum
                        AttributeInstance hp = newMob.m_21051_(Attributes.f_22276_);
                        if (hp != null) {
                            // The health base is quartered with a floor of 1.0, so a base of 20
                            // becomes 5 and a base of 2 becomes 1, and m_21153_ is then set to
                            // that new value.
                            double baseHealth = hp.m_22115_();
                            double newMax = Math.max(1.0, baseHealth * 0.25);
                            hp.m_22100_(newMax);
                            newMob.m_21153_((float) hp.m_22115_());
                        }

                        // Adjust damage to 25%
                        AttributeInstance dmg = newMob.m_21051_(Attributes.f_22281_);
                        if (dmg != null) {
                            // The damage base is quartered without a floor, so 4 becomes 1.
                            dmg.m_22100_(dmg.m_22115_() * 0.25);
                        }

                        // m_6518_ runs with MobSpawnType.TRIGGERED before m_7967_ adds the mob to
                        // the level.
                        newMob.m_6518_((ServerLevel)world, world.m_6436_(newMob.m_20183_()), MobSpawnType.TRIGGERED, null, null);
                        world.m_7967_(newMob);
                    }
                }
            }else // Not a mob
                return;
        }
    });

    // --- Registry machinery ---

    private static Supplier<IForgeRegistry<MobEnchant>> REGISTRY;

    @SubscribeEvent
    public static void onNewRegistry(NewRegistryEvent event) {
        // Keeps the supplier returned by event.create; getRegistry reads it, so calls made before
        // this event fires hit the IllegalStateException.
        REGISTRY = event.create(new RegistryBuilder<MobEnchant>()
                .addCallback(MobEnchant.class)
                .setName(REGISTRY_NAME));
    }

    public static void register(IEventBus eventBus) {
        // Must be called with the mod event bus for the MOB_ENCHANTS entries above to be
        // registered.
        MOB_ENCHANTS.register(eventBus);
    }

    public static IForgeRegistry<MobEnchant> getRegistry() {
        // REGISTRY stays null until onNewRegistry has run.
        if (REGISTRY == null)
            throw new IllegalStateException("MobEnchant registry not initialized");
        return REGISTRY.get();
    }
}
