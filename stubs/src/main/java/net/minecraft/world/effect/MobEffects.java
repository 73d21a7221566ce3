// Stand-in for the host, not the real code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect();

	static { ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", "slowness"), f_19597_); }
}
