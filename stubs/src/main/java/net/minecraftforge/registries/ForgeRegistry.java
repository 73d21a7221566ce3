// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(ResourceLocation name) {
		this.name = name;
		this.key = ResourceKey.createRegistryKey(name);
	}

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (value == null || byName.containsKey(id) || byValue.containsKey(value))
			throw new IllegalStateException("Null or duplicate registration of " + id + " in " + name);
		byName.put(id, value);
		byValue.put(value, id);
	}

	@Override public ResourceLocation getRegistryName() { return name; }
	@Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
	@Override public boolean containsKey(ResourceLocation id) { return byName.containsKey(id); }
	@Override public V getValue(ResourceLocation id) { return byName.get(id); }
	@Override public ResourceLocation getKey(V value) { return byValue.get(value); }
	@Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byName.keySet()); }
	@Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byName.values()); }
	@Override public Iterator<V> iterator() { return getValues().iterator(); }
	@Override public String toString() { return "Registry[" + name + "]"; }
}
