// Stand-in for the host, not the real code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

// A plain level: its entities by id (in add order), no blocks.
public abstract class Level {
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.create();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final List<SoundEvent> playedSounds = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private int nextId = 1;

	protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

	public boolean m_5776_() { return f_46443_; }
	public DamageSources damageSources() { return damageSources; }
	public Entity m_6815_(int id) { return entities.get(id); }
	public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
	public List<SoundEvent> getPlayedSounds() { return playedSounds; }
	/**
	 * Vanilla's server sends this to clients; here the entity handles it at once.
	 */
	public void m_7605_(Entity entity, byte event) { entity.handleEntityEvent(event); }
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

	// Adds the entity under a fresh id; false if it is already here.
	public boolean m_7967_(Entity entity) {
		// Vanilla rejects a duplicate UUID; this checks only the same object under its id.
		if (entities.get(entity.m_19879_()) == entity) return false;
		addEntity(nextId, entity);
		return true;
	}

	// Adds the entity under the given id (a client mirrors the server's ids).
	protected void addEntity(int id, Entity entity) {
		entity.setId(id);
		entities.put(id, entity);
		nextId = Math.max(nextId, id + 1);
	}

	public List<Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entities.values()) if (e instanceof Player p && !p.isRemoved()) out.add(p);
		return out;
	}

	// Ticks each entity not removed (entities added meanwhile wait for the next tick), then drops the removed ones.
	public void tick() {
		for (Entity e : getAllEntities()) if (!e.isRemoved()) e.m_8119_();
		entities.values().removeIf(Entity::isRemoved);
	}

	public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getAllEntities())
			if (!e.isRemoved() && cls.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
		return out;
	}

	public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }

	// Nearest to (x, y, z) among the entities of the class in the box that pass the conditions.
	public <T extends LivingEntity> T m_45963_(Class<? extends T> cls, TargetingConditions conditions, LivingEntity source,
											   double x, double y, double z, AABB box) {
		T best = null;
		for (T e : m_6443_(cls, box, c -> conditions.test(source, c)))
			if (best == null || e.m_20275_(x, y, z) < best.m_20275_(x, y, z)) best = e;
		return best;
	}

	// Hurts living entities in reach (see Explosion) on the server; breaks nothing whatever the interaction.
	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius);
		if (!f_46443_) explosion.explode();
		return explosion;
	}

	// Only recorded: nobody listens.
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(sound);
	}

	public enum ExplosionInteraction { NONE, MOB }
}
