// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
	private final ForgeRegistry<?> registry;

	public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }

	@SuppressWarnings("unchecked")
	public <T> IForgeRegistry<T> getForgeRegistry() { return (IForgeRegistry<T>) registry; }

	// Registers only when key names this event's registry.
	public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value) {
		if (key.location().equals(registry.getRegistryName()))
			this.<T>getForgeRegistry().register(name, value.get());
	}
}
