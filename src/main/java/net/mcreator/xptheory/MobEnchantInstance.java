/*
 * Pairs a mob enchant's registry id with the level it is applied at.
 */
package net.mcreator.xptheory;

import net.minecraft.resources.ResourceLocation;

public record MobEnchantInstance(ResourceLocation id, int level) {
}
