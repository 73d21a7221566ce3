/*
 * After a mob's finalizeSpawn returns, rolls whether the mob becomes ancient and which mob
 * enchants it starts with; spawner spawns are left unchanged. An ancient mob gets 160 xp plus an
 * m_188503_(161) roll, and 2 + m_188503_(3) weighted enchants. Any other mob may get one to three
 * enchants through a chain of 0.05 rolls, with a lower level bound. pickWeightedEnchant chooses by
 * rarity weight, and removing each pick from the working copy keeps the picks distinct.
 */
package net.mcreator.xptheory.mixins;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.xptheory.EntityExperience;
import net.mcreator.xptheory.MobEnchant;
import net.mcreator.xptheory.XPTheoryModMobEnchants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.IForgeRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobAncientMixin
{
    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    private void xpTheory$makeAncient(
            ServerLevelAccessor level,
            DifficultyInstance diff,
            MobSpawnType reason,
            SpawnGroupData data,
            CompoundTag tag,
            CallbackInfoReturnable<SpawnGroupData> cir
    )
    {
        Mob self = (Mob) (Object) this;

        if (!(self instanceof EntityExperience xp))
            return;

        // Spawner spawns keep their defaults: no ancient roll and no enchants.
        if (reason == MobSpawnType.SPAWNER)
            return;

        RandomSource random = self.m_217043_();

        // 1 / 800 = 0.00125
        if (random.m_188501_() <= 0.00125f)
        {
            xp.setAncient(true);
            // A roll of 40, for example, gives 200 xp.
            xp.setXp(160 + random.m_188503_(161));

            IForgeRegistry<MobEnchant> registry = XPTheoryModMobEnchants.getRegistry();
            // Enchants are added only when the registry exists and is non-empty; otherwise the mob
            // still becomes ancient with its xp.
            if (registry != null && !registry.getValues().isEmpty())
            {
                List<MobEnchant> available = new ArrayList<>(registry.getValues());
                int enchantCount = 2 + random.m_188503_(3);
                // The loop stops early when the pool runs out, so a registry of two enchants gives
                // at most two, however large enchantCount is.
                for (int i = 0; i < enchantCount && !available.isEmpty(); i++)
                {
                    MobEnchant chosen = pickWeightedEnchant(available, random);
                    available.remove(chosen);
                    // The level is 1 + m_188503_(getMaxLevel()), so a roll of 0 gives level 1.
                    int enchantLevel = 1 + random.m_188503_(chosen.getMaxLevel());
                    xp.addMobEnchant(XPTheoryModMobEnchants.getRegistry().getKey(chosen), enchantLevel);
                }
            }
        }

        // Ancient mobs, including those made ancient just above, skip the small random enchant
        // chain.
        if (!xp.isAncient())
        {
            IForgeRegistry<MobEnchant> registry = XPTheoryModMobEnchants.getRegistry();
            if (registry != null && !registry.getValues().isEmpty())
            {
                List<MobEnchant> available = new ArrayList<>(registry.getValues());
                // Each further enchant needs its own 0.05 roll, checked only after the previous
                // one passed, so a third enchant needs three passes in a row.
                if (random.m_188501_() <= 0.05f && !available.isEmpty())
                {
                    MobEnchant first = pickWeightedEnchant(available, random);
                    available.remove(first);
                    // The bound is getMaxLevel() - 1 with a floor of 1: a max of 3 gives
                    // m_188503_(2), and a max of 1 gives m_188503_(1).
                    int firstMax = Math.max(first.getMaxLevel() - 1, 1);
                    xp.addMobEnchant(XPTheoryModMobEnchants.getRegistry().getKey(first), 1 + random.m_188503_(firstMax));
                    if (random.m_188501_() <= 0.05f && !available.isEmpty())
                    {
                        MobEnchant second = pickWeightedEnchant(available, random);
                        available.remove(second);
                        int secondMax = Math.max(second.getMaxLevel() - 1, 1);
                        xp.addMobEnchant(XPTheoryModMobEnchants.getRegistry().getKey(second), 1 + random.m_188503_(secondMax));
                        if (random.m_188501_() <= 0.05f && !available.isEmpty())
                        {
                            MobEnchant third = pickWeightedEnchant(available, random);
                            available.remove(third);
                            int thirdMax = Math.max(third.getMaxLevel() - 1, 1);
                            xp.addMobEnchant(XPTheoryModMobEnchants.getRegistry().getKey(third), 1 + random.m_188503_(thirdMax));
                        }
                    }
                }
            }
        }

    }

    @Unique
    private static MobEnchant pickWeightedEnchant(List<MobEnchant> enchants, RandomSource random)
    {
        // Example: weights 10, 5 and 1 total 16; a roll of 12 leaves 2 after the first enchant and
        // -3 after the second, so the second is chosen.
        int totalWeight = 0;
        for (MobEnchant e : enchants)
        {
            totalWeight += e.getRarity().getWeight();
        }
        int roll = random.m_188503_(totalWeight);
        for (MobEnchant e : enchants)
        {
            roll -= e.getRarity().getWeight();
            if (roll < 0) return e;
        }
        // Reached only when the subtraction never goes below zero, in which case the first entry
        // is returned.
        return enchants.get(0);
    }
}
