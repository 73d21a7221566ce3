/*
 * Registers the command argument info for MobEnchantArgument under mob_enchant, built as a
 * singleton info from MobEnchantArgument::mobEnchant, and maps the class to that info through
 * ArgumentTypeInfos.registerByClass when the supplier runs.
 */
package net.mcreator.xptheory;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "xp_theory", bus = Mod.EventBusSubscriber.Bus.MOD)
public class XpTheoryModArgumentTypes {

	/**
	 * Targets Registries.f_256982_; entries are added only after register attaches this to a bus.
	 */
	public static final DeferredRegister<ArgumentTypeInfo<?, ?>> COMMAND_ARGUMENT_TYPES = DeferredRegister
			.create(Registries.f_256982_, "xp_theory");

	// Register your argument type
	public static final RegistryObject<SingletonArgumentInfo<MobEnchantArgument>> MOB_ENCHANT =
        COMMAND_ARGUMENT_TYPES.register(
            "mob_enchant",
            () -> ArgumentTypeInfos.registerByClass(
                MobEnchantArgument.class,
                SingletonArgumentInfo.m_235451_(
                    MobEnchantArgument::mobEnchant
                )
            )
        );

	/**
	 * Must receive the mod event bus, otherwise MOB_ENCHANT never resolves.
	 */
	public static void register(IEventBus bus) {
		COMMAND_ARGUMENT_TYPES.register(bus);
	}
}
