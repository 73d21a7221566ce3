/*
 * Applies mob enchants to server-side combat and death events. Each handler resolves an
 * `EntityExperience`'s enchant instances through the registry and silently skips ids that are not
 * registered.
 */
package net.mcreator.xptheory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.mutable.MutableFloat;

@Mod.EventBusSubscriber(modid = "xp_theory")
public class MobEnchantEffects {
    @SubscribeEvent
    public static void onMobAttack(LivingDamageEvent event) {
        // Only a living attacker that is also an `EntityExperience` on a server level gets its
        // enchants applied to outgoing damage.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker))
            return;

        if (!(attacker instanceof EntityExperience xp))
            return;

        if (!(attacker.m_9236_() instanceof ServerLevel level))
            return;

        // One `MutableFloat` is threaded through every enchant, so each sees the amount left by
        // the previous ones. The result is written back to the event once at the end.
        MutableFloat damage = new MutableFloat(event.getAmount());

        for (MobEnchantInstance inst : xp.getMobEnchants()) {
            MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());

            if (enchant != null) {
                enchant.modifyDamage(level, inst.level(), event.getEntity(), event.getSource(), damage);
            }
        }

        event.setAmount(damage.floatValue());
    }

    @SubscribeEvent
    public static void onMobDefend(LivingDamageEvent event) {
        LivingEntity defender = event.getEntity();

        if (!(defender instanceof EntityExperience xp))
            return;

        if (!(defender.m_9236_() instanceof ServerLevel level))
            return;

        MutableFloat damage = new MutableFloat(event.getAmount());

        for (MobEnchantInstance inst : xp.getMobEnchants()) {
            MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());

            if (enchant != null) {
                enchant.modifyProtection(level, inst.level(), defender, event.getSource(), damage);
            }
        }

        event.setAmount(damage.floatValue());
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // Death hooks run only on a server level.
        if (!(event.getEntity().m_9236_() instanceof ServerLevel))
            return;

        if (!(event.getEntity() instanceof EntityExperience xp))
            return;

        for (MobEnchantInstance inst : xp.getMobEnchants()) {
            MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());

            if (enchant != null) {
                enchant.onDeath(event.getEntity(), inst.level());
            }
        }
    }
}
