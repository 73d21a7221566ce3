// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import static net.minecraft.world.entity.MobCategory.CREATURE;
import static net.minecraft.world.entity.MobCategory.MISC;
import static net.minecraft.world.entity.MobCategory.MONSTER;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

// Types without a class of their own here use a plain one (Zombie, Monster, AgeableMob...).
public class EntityType<T extends Entity> {
	/**
	 * Only the types listed below are registered in this stub, while Minecraft registers every
	 * entity type; m_20613_ gives pig for any type that is not registered.
	 */
	public static final EntityType<Player> f_20532_ = reg("player", (t, l) -> null, MISC, .6f, 1.8f);
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = reg("experience_orb", ExperienceOrb::new, MISC, .5f, .5f);
	public static final EntityType<ItemEntity> ITEM = reg("item", ItemEntity::new, MISC, .25f, .25f);
	public static final EntityType<AbstractArrow> ARROW = reg("arrow", AbstractArrow::new, MISC, .5f, .5f);
	/**
	 * Each of these is a plain Zombie here, whereas Minecraft gives husk, drowned, zombie villager
	 * and zombified piglin their own Zombie subclasses.
	 */
	public static final EntityType<Zombie> f_20501_ = z("zombie"), f_20458_ = z("husk"), f_20562_ = z("drowned"),
			f_20530_ = z("zombie_villager"), f_20531_ = z("zombified_piglin");
	/**
	 * Each of these creates a plain Monster, so none behaves as the matching Minecraft mob does;
	 * only the size and category match.
	 */
	public static final EntityType<Monster> f_20524_ = m("skeleton", .6f, 1.99f), f_20481_ = m("stray", .6f, 1.99f),
			f_20497_ = m("wither_skeleton", .7f, 2.4f), f_20479_ = m("spider", 1.4f, .9f), f_20554_ = m("cave_spider", .7f, .5f),
			f_20558_ = m("creeper", .6f, 1.7f), f_20500_ = m("zoglin", 1.3965f, 1.4f), f_20512_ = m("piglin_brute", .6f, 1.95f),
			f_20566_ = m("enderman", .6f, 2.9f), f_20495_ = m("witch", .6f, 1.95f), f_20526_ = m("slime", 2.04f, 2.04f);
	public static final EntityType<Ghast> f_20453_ = reg("ghast", Ghast::new, MONSTER, 4, 4);
	public static final EntityType<Ravager> f_20518_ = reg("ravager", Ravager::new, MONSTER, 1.95f, 2.2f);
	public static final EntityType<Hoglin> f_20456_ = reg("hoglin", Hoglin::new, MONSTER, 1.3965f, 1.4f);
	public static final EntityType<Piglin> f_20511_ = reg("piglin", Piglin::new, MONSTER, .6f, 1.95f);
	public static final EntityType<Warden> WARDEN = reg("warden", Warden::new, MONSTER, .9f, 2.9f);
	public static final EntityType<WitherBoss> WITHER = reg("wither", WitherBoss::new, MONSTER, .9f, 3.5f);
	public static final EntityType<EnderDragon> ENDER_DRAGON = reg("ender_dragon", EnderDragon::new, MONSTER, 16, 8);
	public static final EntityType<Vindicator> f_20493_ = reg("vindicator", Vindicator::new, MONSTER, .6f, 1.95f);
	public static final EntityType<Evoker> f_20568_ = reg("evoker", Evoker::new, MONSTER, .6f, 1.95f);
	public static final EntityType<Pillager> f_20513_ = reg("pillager", Pillager::new, MONSTER, .6f, 1.95f);
	public static final EntityType<AbstractVillager> f_20492_ = reg("villager", AbstractVillager::new, MISC, .6f, 1.95f),
			f_20494_ = reg("wandering_trader", AbstractVillager::new, CREATURE, .6f, 1.95f);
	public static final EntityType<IronGolem> IRON_GOLEM = reg("iron_golem", IronGolem::new, MISC, 1.4f, 2.7f);
	public static final EntityType<SnowGolem> SNOW_GOLEM = reg("snow_golem", SnowGolem::new, MISC, .7f, 1.9f);
	public static final EntityType<AgeableMob> f_20557_ = a("cow", .9f, 1.4f), f_20510_ = a("pig", .9f, .9f),
			f_20555_ = a("chicken", .4f, .7f), f_20499_ = a("wolf", .6f, .85f), f_20553_ = a("cat", .6f, .7f);

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;

	public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
	}

	private static <T extends Entity> EntityType<T> reg(String id, EntityFactory<T> f, MobCategory c, float w, float h) {
		EntityType<T> type = new EntityType<>(f, c, new EntityDimensions(w, h));
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
		return type;
	}

	private static EntityType<Zombie> z(String id) { return reg(id, Zombie::new, MONSTER, .6f, 1.95f); }
	private static EntityType<Monster> m(String id, float w, float h) { return reg(id, Monster::new, MONSTER, w, h); }
	private static EntityType<AgeableMob> a(String id, float w, float h) { return reg(id, AgeableMob::new, CREATURE, w, h); }

	public T m_20615_(Level level) { return factory.create(this, level); }

	public static ResourceLocation m_20613_(EntityType<?> type) {
		ResourceLocation k = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return k != null ? k : new ResourceLocation("minecraft", "pig");
	}

	public EntityDimensions getDimensions() { return dimensions; }
	public MobCategory getCategory() { return category; }

	public String getDescriptionId() {
		ResourceLocation k = m_20613_(this);
		return "entity." + k.m_135827_() + "." + k.m_135815_();
	}

	public ResourceLocation getDefaultLootTable() {
		ResourceLocation k = m_20613_(this);
		return new ResourceLocation(k.m_135827_(), "entities/" + k.m_135815_());
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	// The Forge network settings are kept by nothing: the stand-in has no network.
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

		public Builder<T> m_20699_(float width, float height) {
			dimensions = new EntityDimensions(width, height);
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean b) { return this; }
		public Builder<T> setTrackingRange(int range) { return this; }
		public Builder<T> setUpdateInterval(int interval) { return this; }
		/**
		 * The factory is dropped; in Forge it builds the entity on the client from the spawn
		 * message.
		 */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) { return this; }

		public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, dimensions); }
	}
}
