// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
	private ResourceLocation name;

	public RegistryBuilder<T> setName(ResourceLocation name) { this.name = name; return this; }
	public RegistryBuilder<T> addCallback(Object callback) { return this; } // inert
	public ResourceLocation getName() { return name; }
}
