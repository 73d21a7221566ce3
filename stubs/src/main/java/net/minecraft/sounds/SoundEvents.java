// Stand-in for the host, not the real code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds just five of Minecraft's sounds, and registers only these.
 */
public class SoundEvents {
	public static final SoundEvent f_11713_ = register("item.book.page_turn");
	public static final SoundEvent f_11862_ = register("entity.evoker.cast_spell");
	public static final SoundEvent f_11863_ = register("entity.evoker.celebrate");
	public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
	public static final SoundEvent f_11887_ = register("block.enchantment_table.use");

	private static SoundEvent register(String id) {
		SoundEvent e = SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
		ForgeRegistries.SOUND_EVENTS.register(e.getLocation(), e);
		return e;
	}
}
