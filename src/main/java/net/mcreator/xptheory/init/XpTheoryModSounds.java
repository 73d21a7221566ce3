/*
 * Registers three enchanter sound events under "xp_theory": ambient, hurt and death. Each is
 * created lazily by its supplier. The registry name and the ResourceLocation given to the sound
 * factory share the same namespace and path, so the registered key and the sound's own location
 * match.
 */
package net.mcreator.xptheory.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class XpTheoryModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "xp_theory");
	/**
	 * Changing a sound's name means editing both the registry key and the ResourceLocation path,
	 * since they are written out separately.
	 */
	public static final RegistryObject<SoundEvent> ENCHANTER_AMBIENT = REGISTRY.register("enchanter.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("xp_theory", "enchanter.ambient")));
	public static final RegistryObject<SoundEvent> ENCHANTER_HURT = REGISTRY.register("enchanter.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("xp_theory", "enchanter.hurt")));
	public static final RegistryObject<SoundEvent> ENCHANTER_DEATH = REGISTRY.register("enchanter.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("xp_theory", "enchanter.death")));
}
