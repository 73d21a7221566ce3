// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	T value; // set by DeferredRegister when its registry's RegisterEvent comes

	RegistryObject(ResourceLocation name) { this.name = name; }

	@Override
	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + name);
		return value;
	}

	public ResourceLocation getId() { return name; }
	@Override public boolean equals(Object o) { return o instanceof RegistryObject<?> r && r.name.equals(name); }
	@Override public int hashCode() { return name.hashCode(); }
}
