/*
 * Gives every LivingEntity the EntityExperience store: synced xp, an ancient flag, an enchant
 * count and an enchant tag, all saved to and loaded from NBT. The mobEnchants list is the working
 * copy where m_5776_ is false. Each change to it runs refreshMobEnchantState, which strips the
 * attribute modifiers of every registered enchant, re-adds those of the current list, and writes
 * the list into ENCHANTS, so getMobEnchants can rebuild it where m_5776_ is true. At the head of
 * each tick the health and ancient knockback modifiers are rebuilt and enchant ticks run. On death
 * the stored xp drops as orbs, and returned dimensions and eye height follow xpScale.
 */
package net.mcreator.xptheory.mixins;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.xptheory.EntityExperience;
import net.mcreator.xptheory.MobEnchant;
import net.mcreator.xptheory.MobEnchantInstance;
import net.mcreator.xptheory.XPTheoryModMobEnchants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityXPMixin implements EntityExperience
{
    // =========================
    // UUIDs
    // =========================
    private static final UUID XP_HEALTH_MODIFIER =
            UUID.fromString("72b7f8f4-89dc-4a97-9e2b-dc141a62a788");

    /**
     * Like XP_HEALTH_MODIFIER, this fixed id lets xpTheory_updateHealthScale remove last tick's
     * modifier before adding it again, so the modifiers never stack.
     */
    private static final UUID ANCIENT_KB_MODIFIER =
            UUID.fromString("b8d98c3e-4b45-4e7a-9a2e-4f1a6b51b2aa");

    // =========================
    // Synced Data
    // =========================
    @Unique
    private static final EntityDataAccessor<Integer> EXPERIENCE =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);

    @Unique
    private static final EntityDataAccessor<Boolean> ANCIENT =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135035_);

    /**
     * ENCHANTED mirrors mobEnchants.size() and is set at the end of refreshMobEnchantState.
     */
    @Unique
    private static final EntityDataAccessor<Integer> ENCHANTED =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);

    /**
     * ENCHANTS carries the enchant list in the same id/lvl layout as the saved NBT, so
     * getMobEnchants can rebuild it without access to mobEnchants.
     */
    @Unique
    private static final EntityDataAccessor<CompoundTag> ENCHANTS =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135042_);

    /**
     * Where m_5776_ is true, getMobEnchants ignores this list and reads ENCHANTS instead.
     */
    @Unique
    private final List<MobEnchantInstance> mobEnchants = new ArrayList<>();

    // =========================
    // SYNC CALLBACK
    // =========================
    @Inject(method = "onSyncedDataUpdated", at = @At("TAIL"))
    private void xpTheory$onSyncedDataUpdated(EntityDataAccessor<?> key, CallbackInfo ci)
    {
        // Any of the four keys triggers m_6210_, so changes that arrive through synced data run
        // the same call that setXp makes for local writes.
        if (key == EXPERIENCE
                || key == ENCHANTED
                || key == ANCIENT
                || key == ENCHANTS)
        {
            ((LivingEntity) (Object) this).m_6210_();
        }
    }

    // =========================
    // Data Definition
    // =========================
    @Inject(method = "defineSynchedData", at = @At("RETURN"))
    private void injectFields(CallbackInfo ci)
    {
        LivingEntity self = (LivingEntity) (Object) this;
        self.m_20088_().m_135372_(EXPERIENCE, 0);
        self.m_20088_().m_135372_(ENCHANTED, 0);
        self.m_20088_().m_135372_(ANCIENT, false);
        self.m_20088_().m_135372_(ENCHANTS, new CompoundTag());
    }

    // =========================
    // NBT Save
    // =========================
    @Inject(method = "addAdditionalSaveData", at = @At("RETURN"))
    private void xpTheory$saveData(CompoundTag tag, CallbackInfo ci)
    {
        tag.m_128405_("Experience", getXp());
        tag.m_128379_("Ancient", isAncient());
        // Load does not read this key; refreshMobEnchantState derives ENCHANTED from the list size
        // instead.
        tag.m_128405_("Enchanted", mobEnchants.size());

        ListTag list = new ListTag();
        for (MobEnchantInstance e : mobEnchants)
        {
            CompoundTag c = new CompoundTag();
            c.m_128359_("id", e.id().toString());
            c.m_128405_("lvl", e.level());
            list.add(c);
        }
        tag.m_128365_("Enchants", list);
    }

    // =========================
    // NBT Load
    // =========================
    @Inject(method = "readAdditionalSaveData", at = @At("RETURN"))
    private void xpTheory$loadData(CompoundTag tag, CallbackInfo ci)
    {
        // Each key is read only when present, so a tag without it keeps the defaults set in
        // injectFields.
        if (tag.m_128441_("Experience"))
        {
            setXp(tag.m_128451_("Experience"));
        }
        if (tag.m_128441_("Ancient"))
        {
            setAncient(tag.m_128471_("Ancient"));
        }

        // The list is cleared first, so loading again replaces the list instead of appending to
        // it.
        mobEnchants.clear();
        // Entries are added as stored, without the duplicate-id merge that addMobEnchant performs.
        if (tag.m_128425_("Enchants", 9))
        {
            ListTag list = tag.m_128437_("Enchants", 10);
            for (Tag t : list)
            {
                CompoundTag c = (CompoundTag) t;
                mobEnchants.add(new MobEnchantInstance(new ResourceLocation(c.m_128461_("id")), c.m_128451_("lvl")));
            }
        }

        // Brings the attribute modifiers, ENCHANTS and ENCHANTED in line with the loaded list.
        refreshMobEnchantState();
    }

    @Override
    @Unique
    public int getXp()
    {
        return ((LivingEntity) (Object) this).m_20088_().m_135370_(EXPERIENCE);
    }

    @Override
    @Unique
    public void setXp(int value)
    {
        LivingEntity self = (LivingEntity) (Object) this;
        self.m_20088_().m_135381_(EXPERIENCE, value);
        self.m_6210_();
    }

    @Override
    public int getEnchant()
    {
        return ((LivingEntity) (Object) this).m_20088_().m_135370_(ENCHANTED);
    }

    @Override
    public void setEnchant(int value)
    {
        ((LivingEntity) (Object) this).m_20088_().m_135381_(ENCHANTED, value);
    }

    @Override
    public boolean isAncient()
    {
        return ((LivingEntity) (Object) this).m_20088_().m_135370_(ANCIENT);
    }

    @Override
    public void setAncient(boolean value)
    {
        ((LivingEntity) (Object) this).m_20088_().m_135381_(ANCIENT, value);
    }

    @Override
    public List<MobEnchantInstance> getMobEnchants()
    {
        LivingEntity self = (LivingEntity) (Object) this;
        // Where m_5776_ is false the live list itself is returned, so a caller that changes it
        // bypasses refreshMobEnchantState; otherwise a new list is built from ENCHANTS on every
        // call.
        if (!self.m_9236_().m_5776_())
        {
            return mobEnchants;
        }

        List<MobEnchantInstance> list = new ArrayList<>();
        CompoundTag tag = self.m_20088_().m_135370_(ENCHANTS);
        if (tag.m_128425_("Enchants", 9))
        {
            ListTag enchants = tag.m_128437_("Enchants", 10);
            for (Tag t : enchants)
            {
                CompoundTag c = (CompoundTag) t;
                list.add(new MobEnchantInstance(new ResourceLocation(c.m_128461_("id")), c.m_128451_("lvl")));
            }
        }
        return list;
    }

    @Override
    public void addMobEnchant(ResourceLocation id, int level)
    {
        // Matching by id means a repeated add replaces the level: adding an id at level 3 and then
        // at level 1 leaves one entry at level 1.
        for (int i = 0; i < mobEnchants.size(); i++)
        {
            MobEnchantInstance inst = mobEnchants.get(i);
            if (inst.id().equals(id))
            {
                mobEnchants.set(i, new MobEnchantInstance(id, level));
                refreshMobEnchantState();
                return;
            }
        }
        mobEnchants.add(new MobEnchantInstance(id, level));
        refreshMobEnchantState();
    }

    @Override
    public boolean removeMobEnchant(ResourceLocation id)
    {
        // Only the first entry with the id is removed; when none matches, it returns false without
        // a refresh.
        for (int i = 0; i < mobEnchants.size(); i++)
        {
            MobEnchantInstance inst = mobEnchants.get(i);
            if (inst.id().equals(id))
            {
                mobEnchants.remove(i);
                refreshMobEnchantState();
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearMobEnchants()
    {
        mobEnchants.clear();
        refreshMobEnchantState();
    }

    @Unique
    private void refreshMobEnchantState()
    {
        LivingEntity self = (LivingEntity) (Object) this;
        // First pass: for every registered enchant, it builds the modifiers at level 1 and removes
        // each one by its m_22209_ key, clearing what an earlier refresh added so the second pass
        // does not stack on it.
        for (MobEnchant enchant : XPTheoryModMobEnchants.getRegistry().getValues())
        {
            enchant.buildAttributes(1, (attr, mod) -> {
                AttributeInstance inst = self.m_21051_(attr);
                if (inst != null)
                {
                    inst.m_22120_(mod.m_22209_());
                }
            });
        }

        // The second pass adds the current list's modifiers at each enchant's own level; both
        // passes skip attributes for which m_21051_ returns null.
        forEachMobEnchant((enchant, level) -> enchant.buildAttributes(level, (attr, mod) -> {
            AttributeInstance inst = self.m_21051_(attr);
            if (inst != null)
            {
                inst.m_22125_(mod);
            }
        }));

        // Runs after both attribute passes and just before setEnchant, so ENCHANTS and ENCHANTED
        // change together on every refresh.
        syncEnchantData();
        setEnchant(mobEnchants.size());
    }

    @Unique
    private void syncEnchantData()
    {
        // A new tag is built on each call, in the same layout that xpTheory$saveData writes.
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (MobEnchantInstance e : mobEnchants)
        {
            CompoundTag c = new CompoundTag();
            c.m_128359_("id", e.id().toString());
            c.m_128405_("lvl", e.level());
            list.add(c);
        }
        tag.m_128365_("Enchants", list);
        ((LivingEntity) (Object) this).m_20088_().m_135381_(ENCHANTS, tag);
    }

    @Unique
    private void tickMobEnchants()
    {
        LivingEntity self = (LivingEntity) (Object) this;
        // Enchant effects run only where m_5776_ is false.
        if (self.m_9236_().m_5776_())
        {
            return;
        }
        forEachMobEnchant((enchant, level) -> enchant.onTick(self, level));
    }

    // =========================
    // DEATH → DROP XP ORBS
    // =========================
    @Inject(method = "dropCustomDeathLoot", at = @At("TAIL"))
    private void dropStoredXp(CallbackInfo ci)
    {
        LivingEntity self = (LivingEntity) (Object) this;
        if (self.m_9236_().m_5776_()) return;
        if (self instanceof Player) return;

        if (!(self instanceof EntityExperience xpStore))
            return;

        int xp = xpStore.getXp();
        if (xp <= 0) return;

        // The whole stored amount is passed in one call at the entity's position.
        ExperienceOrb.m_147082_(
                (ServerLevel) self.m_9236_(),
                new Vec3(self.m_20185_(), self.m_20186_(), self.m_20189_()),
                xp
        );

        // Zeroing after the drop means a second run for the same entity drops nothing more.
        xpStore.setXp(0);
    }

    // =========================
    // Hitbox Scaling
    // =========================
    @Inject(method = "getDimensions", at = @At("RETURN"), cancellable = true)
    private void xpTheory_scaleAfterVanilla(
            Pose pose,
            CallbackInfoReturnable<EntityDimensions> cir
    )
    {
        // Because this mixin applies EntityExperience to LivingEntity, this check passes for every
        // instance, and each vanilla result is passed through m_20388_ with xpScale.
        if ((Object) this instanceof EntityExperience xp)
        {
            float scale = xp.xpScale();
            cir.setReturnValue(
                    cir.getReturnValue().m_20388_(scale)
            );
        }
    }

    /**
     * Eye height comes from the already scaled dimensions, and is capped at 95% of the scaled
     * height so eyes stay inside the box.
     */
    @Inject(method = "getEyeHeight", at = @At("RETURN"), cancellable = true)
    private void xpTheory_scaleEyeHeight(
            Pose pose,
            EntityDimensions dims,
            CallbackInfoReturnable<Float> cir
    )
    {
        if ((Object) this instanceof EntityExperience)
        {
            // With dims.f_20378_ of 2.0 the cap is 1.9, so a returned 1.95 becomes 1.9 while 1.6
            // is kept.
            float eye = Math.min(
                    cir.getReturnValue(),
                    dims.f_20378_ * 0.95F
            );
            cir.setReturnValue(eye);
        }
    }

    // =========================
    // Health + XP Logic
    // =========================
    @Inject(method = "tick", at = @At("HEAD"))
    private void xpTheory_updateHealthScale(CallbackInfo ci)
    {
        LivingEntity self = (LivingEntity) (Object) this;

        if (!(self instanceof EntityExperience xp)) return;

        AttributeInstance healthAttr =
                self.m_21051_(Attributes.f_22276_);

        if (healthAttr != null)
        {
            // Health is kept as a fraction: with oldHealth 10 of oldMax 20, percent is 0.5, and if
            // the new modifier lifts m_21233_ to 30, health is set to 15.
            float scale = xp.healthScale();
            float oldMax = self.m_21233_();
            float oldHealth = self.m_21223_();
            float percent = oldHealth / oldMax;

            // Removing by the fixed id first keeps at most one modifier; its amount is scale - 1
            // under MULTIPLY_BASE, so a scale of 1.0 adds nothing and 1.5 adds half the base
            // value.
            healthAttr.m_22120_(XP_HEALTH_MODIFIER);
            AttributeModifier mod =
                    new AttributeModifier(
                            XP_HEALTH_MODIFIER,
                            "XP health scaling",
                            scale - 1.0,
                            AttributeModifier.Operation.MULTIPLY_BASE
                    );
            healthAttr.m_22125_(mod);

            float newMax = self.m_21233_();
            self.m_21153_(newMax * percent);
        }

        AttributeInstance kbAttr =
                self.m_21051_(Attributes.f_22278_);

        if (kbAttr != null)
        {
            // The modifier is removed every tick and re-added only while isAncient holds, so
            // clearing the flag drops the 0.7 bonus on the next tick.
            kbAttr.m_22120_(ANCIENT_KB_MODIFIER);

            if (xp.isAncient())
            {
                kbAttr.m_22125_(
                        new AttributeModifier(
                                ANCIENT_KB_MODIFIER,
                                "Ancient knockback resistance",
                                0.7,
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
        }

        // Enchant ticks run after the attribute updates, still at the head of tick.
        tickMobEnchants();
    }
}
