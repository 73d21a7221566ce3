// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class RegistryManager {
	public static final RegistryManager ACTIVE = new RegistryManager();

	private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();

	public synchronized <V> ForgeRegistry<V> create(ResourceLocation name) {
		if (registries.containsKey(name))
			throw new IllegalStateException("Registry " + name + " already exists");
		ForgeRegistry<V> r = new ForgeRegistry<>(name);
		registries.put(name, r);
		return r;
	}

	// A vanilla (minecraft:) registry is made on first use; any other is null until created.
	@SuppressWarnings("unchecked")
	public synchronized <V> ForgeRegistry<V> getRegistry(ResourceLocation name) {
		ForgeRegistry<V> r = (ForgeRegistry<V>) registries.get(name);
		return r == null && name.m_135827_().equals("minecraft") ? create(name) : r;
	}

	public <V> ForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
		return getRegistry(key.location());
	}

	public synchronized List<ForgeRegistry<?>> getRegistries() { return new ArrayList<>(registries.values()); }
}
