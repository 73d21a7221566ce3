// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	public ForgeRegistry(ResourceLocation name) { this.name = name; }

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (value == null || byName.containsKey(id) || byValue.containsKey(value))
			throw new IllegalStateException("Null or duplicate registration of " + id + " in " + name);
		byName.put(id, value);
		byValue.put(value, id);
	}

	@Override public ResourceLocation getRegistryName() { return name; }
	/**
	 * Unknown ids give null here, whereas Forge's defaulted registries, such as items, give their
	 * default entry instead.
	 */
	@Override public V getValue(ResourceLocation id) { return byName.get(id); }
	@Override public ResourceLocation getKey(V value) { return byValue.get(value); }
	@Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byName.keySet()); }
	@Override public Collection<V> getValues() { return Collections.unmodifiableCollection(byName.values()); }
}
