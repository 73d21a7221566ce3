// Stand-in for the host, not the real code.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	/**
	 * Only fall carries a tag here; Minecraft also tags arrow and explosion damage.
	 */
	public static final DamageType GENERIC = type("generic"), FALL = new DamageType("fall", Set.of(DamageTypeTags.f_268549_)),
			MOB_ATTACK = type("mob"), ARROW = type("arrow"), THORNS = type("thorns"),
			EXPLOSION = type("explosion"), MAGIC = type("magic");

	private static DamageType type(String id) { return new DamageType(id, Set.of()); }

	/**
	 * Each call here builds a new source, whereas Minecraft hands back one shared instance.
	 */
	public DamageSource generic() { return new DamageSource(GENERIC, null, null); }
	public DamageSource fall() { return new DamageSource(FALL, null, null); }
	public DamageSource magic() { return new DamageSource(MAGIC, null, null); }
	public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob, mob); }
	public DamageSource arrow(AbstractArrow arrow, Entity owner) { return new DamageSource(ARROW, arrow, owner); }
	public DamageSource m_269374_(Entity entity) { return new DamageSource(THORNS, entity, entity); }
	public DamageSource explosion(Entity source) { return new DamageSource(EXPLOSION, source, source); }
}
