// Stand-in for the host, not the real code.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

// Plain: a damage type carries the tags it is in.
public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {}
