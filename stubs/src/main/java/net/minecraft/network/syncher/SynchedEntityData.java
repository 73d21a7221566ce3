// Stand-in for the host, not the real code.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

@SuppressWarnings("unchecked")
public class SynchedEntityData {
	// Last id handed out per class; a class's first id follows its nearest superclass's last one.
	private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, EntityDataAccessor<?>> keys = new TreeMap<>();
	private final Map<Integer, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) { this.entity = entity; }

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = cls; c != null && id == 0; c = c.getSuperclass()) id = ID_POOL.getOrDefault(c, -1) + 1;
		// No cap here; the game's throws once an id passes 254.
		ID_POOL.put(cls, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (keys.putIfAbsent(key.getId(), key) != null) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
		values.put(key.getId(), value);
	}

	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!keys.containsKey(key.getId())) throw new IllegalArgumentException("Unknown data id " + key.getId() + " for " + entity);
		return (T) values.get(key.getId());
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		if (!Objects.equals(value, m_135370_(key))) {
			values.put(key.getId(), value);
			entity.m_7350_(key);
		}
	}

	// Every value (copied), in id order.
	public List<DataValue<?>> getNonDefaultValues() {
		// The game's skips values still at their defaults and returns null when none changed.
		List<DataValue<?>> out = new ArrayList<>();
		for (EntityDataAccessor<?> k : keys.values()) out.add(pack((EntityDataAccessor<Object>) k));
		return out;
	}

	private <T> DataValue<T> pack(EntityDataAccessor<T> k) { return new DataValue<>(k.getId(), k.getSerializer(), k.getSerializer().copy(m_135370_(k))); }

	public void assignValues(List<DataValue<?>> list) {
		for (DataValue<?> v : list) {
			EntityDataAccessor<?> k = keys.get(v.id());
			if (k == null) continue;
			if (k.getSerializer() != v.serializer()) throw new IllegalStateException("Wrong data type for id " + v.id());
			values.put(v.id(), v.value());
			entity.m_7350_(k);
		}
	}

	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {}
}
