// Stand-in for the host, not the real code.
package net.minecraft.commands.synchronization;

public interface ArgumentTypeInfo<A extends com.mojang.brigadier.arguments.ArgumentType<?>, T> {}
