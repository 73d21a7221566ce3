// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot.parameters;

// Only named by the mod.
public class LootContextParam<T> {
}
