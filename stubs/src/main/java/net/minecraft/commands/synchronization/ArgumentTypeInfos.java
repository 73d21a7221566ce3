// Stand-in for the host, not the real code.
package net.minecraft.commands.synchronization;

public class ArgumentTypeInfos {
	// inert: nothing here reads the class-to-info map that vanilla keeps
	public static <A extends com.mojang.brigadier.arguments.ArgumentType<?>, T, I extends ArgumentTypeInfo<A, T>> I registerByClass(Class<A> c, I info) { return info; }
}
