// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
	private final ResourceLocation registryName;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean onBus, registered;

	private DeferredRegister(ResourceLocation registryName, String modid) {
		this.registryName = registryName;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry.getRegistryName(), modid);
	}

	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
		return new DeferredRegister<>(key.location(), modid);
	}

	public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) {
		return new DeferredRegister<>(registryName, modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
		if (registered || entries.putIfAbsent((RegistryObject<T>) ro, sup) != null)
			throw new IllegalStateException("Late or duplicate registration of " + ro.getId());
		return ro;
	}

	// Entries are created, in order, when the RegisterEvent of this register's registry comes.
	public void register(IEventBus bus) {
		if (onBus)
			throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
		onBus = true;
		bus.addListener(EventPriority.NORMAL, RegisterEvent.class, event -> {
			IForgeRegistry<T> registry = event.getForgeRegistry();
			if (!registry.getRegistryName().equals(registryName))
				return;
			registered = true;
			entries.forEach((ro, sup) -> registry.register(ro.getId(), ro.value = sup.get()));
		});
	}
}
