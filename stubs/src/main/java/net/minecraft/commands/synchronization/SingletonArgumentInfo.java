// Stand-in for the host, not the real code.
package net.minecraft.commands.synchronization;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public record SingletonArgumentInfo<A extends ArgumentType<?>>(Supplier<A> constructor) implements ArgumentTypeInfo<A, Supplier<A>> {
	public static <T extends ArgumentType<?>> SingletonArgumentInfo<T> m_235451_(Supplier<T> constructor) { return new SingletonArgumentInfo<>(constructor); }
}
