// Stand-in for the host, not the real code.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
	public static final TagKey<DamageType> f_268549_ = new TagKey<>(ResourceKey.createRegistryKey(new ResourceLocation("damage_type")), new ResourceLocation("is_fall"));
}
