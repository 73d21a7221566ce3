package net.mcreator.xptheory.enchantment;

import net.mcreator.xptheory.init.XpTheoryModEnchantments;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AnimaConduitEnchantment extends Enchantment {

    public AnimaConduitEnchantment(EquipmentSlot... slots) {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_CHEST, slots);
    }

    @Override
    public int m_6586_() {
        return 3; // Max level
    }

    @Override
    public boolean m_6591_() {
        return true; // treasure only
    }

    @SubscribeEvent
    public static void onPickupXP(PlayerXpEvent.PickupXp event) {
        Player player = event.getEntity();
        ExperienceOrb orb = event.getOrb();

        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        int level = EnchantmentHelper.m_44843_(XpTheoryModEnchantments.ANIMA_CONDUIT.get(), chestplate);

        // Only acts when the chest item carries the enchantment and the player is hurt; at full
        // health the orb is picked up normally.
        if (level > 0 && player.m_21223_() < player.m_21233_()) {

            float healPerXp = 0.2F * level;
            // Heal scales with the orb's XP value, e.g. a 10-point orb at level 3 gives 10 * 0.6 =
            // 6 health.
            float healAmount = orb.f_20770_ * healPerXp;

            // Prevent going over max health
            float missing = player.m_21233_() - player.m_21223_();

            // Capped at the missing health, so a large orb never heals past max health, and the
            // orb's whole value is used up even if only part of its heal was needed.
            player.m_5634_(Math.min(missing, healAmount));

            // One orb may stand for several merged orbs; each pickup uses up one of them, and the
            // orb is removed only when none are left.
            if (--orb.f_147072_ <= 0)
                orb.m_146870_();

            // Prevent vanilla XP gain
            event.setCanceled(true);
        }
    }
}
