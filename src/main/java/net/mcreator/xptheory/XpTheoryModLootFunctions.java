/*
 * Registers a loot item function type named mob_enchant_randomly that uses
 * MobEnchantRandomlyLootFunction.Serializer, and stores it in MOB_ENCHANT_RANDOMLY from inside the
 * registration supplier.
 */
package net.mcreator.xptheory;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "xp_theory", bus = Mod.EventBusSubscriber.Bus.MOD)
public class XpTheoryModLootFunctions {
    // Registered in method below
    public static LootItemFunctionType MOB_ENCHANT_RANDOMLY;

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once per registry, and the supplier runs only for
        // Registries.f_257015_, so MOB_ENCHANT_RANDOMLY stays null until then.
        event.register(Registries.f_257015_,
                new ResourceLocation("xp_theory", "mob_enchant_randomly"),
                () -> MOB_ENCHANT_RANDOMLY = new LootItemFunctionType(new MobEnchantRandomlyLootFunction.Serializer()));
    }
}
