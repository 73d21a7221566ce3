/*
 * Defines a kind of mob enchant and the builder that configures it. A `Properties` object fixes
 * the max level, the rarity (COMMON unless set) and the required feature flags at construction.
 * The hook methods all take the enchant level and do nothing here: the tick, death, apply and
 * remove hooks, plus the damage and protection modifiers that adjust a shared `MutableFloat` in
 * place. Attribute modifiers are stored as templates through chained `addAttribute` calls and
 * expanded for a given level by `buildAttributes`. The translation key is looked up from the
 * mob-enchant registry on every call, so it reflects the key under which the instance is
 * registered.
 */
package net.mcreator.xptheory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;

import org.apache.commons.lang3.mutable.MutableFloat;

public class MobEnchant implements FeatureElement {
    private final int maxLevel;
    private final Rarity rarity;
    private final FeatureFlagSet requiredFeatures;
    @Nullable
    private String descriptionId;
    @Nullable
    private ResourceLocation registryName;


    public MobEnchant(Properties props) {
        this.maxLevel = props.maxLevel;
        this.rarity = props.rarity;
        this.requiredFeatures = props.requiredFeatures;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public boolean canApplyTo(LivingEntity entity) {
        return true;
    }

    /**
     * Only the same instance is rejected, so any two distinct enchants count as compatible unless
     * a subclass narrows this.
     */
    protected boolean isCompatibleWith(MobEnchant other) {
        return this != other;
    }

    public void onTick(LivingEntity entity, int level) {
    }

    public void onDeath(LivingEntity entity, int level) {
    }

    public void onApply(LivingEntity entity, int level) {
    }

    public void onRemove(LivingEntity entity, int level) {
    }

    public void modifyDamage(ServerLevel level, int enchantLevel, Entity target, DamageSource source, MutableFloat damage) {
    }

    public void modifyProtection(ServerLevel level, int enchantLevel, LivingEntity entity, DamageSource source, MutableFloat protection) {
    }

    /**
     * Holds one template per attribute: adding the same attribute twice replaces the earlier
     * template, because `HashMap.put` overwrites.
     */
    private final Map<Attribute, AttributeModifierTemplate> attributes = new HashMap<>();

    public MobEnchant addAttribute(Attribute attribute, UUID uuid, ResourceLocation id, double amount,
                                   AttributeModifier.Operation operation) {
        this.attributes.put(attribute, new AttributeModifierTemplate(uuid, id, amount, operation));
        return this;
    }

    /**
     * Each template is scaled by the same level and handed to the consumer in the map's iteration
     * order, which a `HashMap` does not fix.
     */
    public void buildAttributes(int level, BiConsumer<Attribute, AttributeModifier> consumer) {
        this.attributes.forEach((attr, template) -> {
            AttributeModifier mod = template.create(level);
            consumer.accept(attr, mod);
        });
    }

    /**
     * The key is derived fresh from the registry, so an instance that is not registered yields
     * "mob_enchant.unknown". A registered one yields "mob_enchant." followed by the two parts of
     * its key, joined by a dot.
     */
    public String getDescriptionId() {
        ResourceLocation key = XPTheoryModMobEnchants.getRegistry().getKey(this);
        if (key == null)
            return "mob_enchant.unknown";
        return "mob_enchant." + key.m_135827_() + "." + key.m_135815_();
    }

    public Component getName(int level) {
        MutableComponent name = Component.m_237115_(getDescriptionId()).m_130940_(ChatFormatting.AQUA);
        // The level number is appended only when more than one level exists, so an enchant with
        // max level 1 shows its bare name and one with max level 3 at level 2 shows the name
        // followed by " 2".
        if (maxLevel > 1) {
            name.m_7220_(Component.m_237113_(" " + level));
        }
        return name;
    }

    @Override
    public FeatureFlagSet m_245183_() {
        return requiredFeatures;
    }

    @Override
    public boolean m_245993_(FeatureFlagSet featureFlags) {
        return requiredFeatures.m_247715_(featureFlags);
    }


    /**
     * The weights count how many slots each enchant takes in the loot function's draw pool: a
     * COMMON enchant fills 10 slots and a VERY_RARE one fills 1.
     */
    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);
        private final int weight;

        Rarity(int weight) {
            this.weight = weight;
        }

        public int getWeight() {
            return weight;
        }
    }

    public static class Properties {
        private final int maxLevel;
        private Rarity rarity = Rarity.COMMON;
        private FeatureFlagSet requiredFeatures = FeatureFlags.f_244377_;

        public Properties(int maxLevel) {
            this.maxLevel = maxLevel;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /**
         * Each call replaces the whole set with one built from the given flags, so only the last
         * call's flags are kept.
         */
        public Properties requiredFeatures(FeatureFlag... features) {
            this.requiredFeatures = FeatureFlags.f_244280_.m_245769_(features);
            return this;
        }
    }

    private record AttributeModifierTemplate(UUID uuid, ResourceLocation id, double amount,
                                             AttributeModifier.Operation operation) {
        // Amount scales with the enchant level (level 0 gives the base amount)
        AttributeModifier create(int level) {
            // Level 2 builds a modifier with 3 × amount. The name given to the modifier is the
            // id's string form.
            return new AttributeModifier(uuid, id.toString(), amount * (level + 1), operation);
        }
    }

}
