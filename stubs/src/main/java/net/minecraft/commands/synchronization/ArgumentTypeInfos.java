// Stand-in for the host, not the real code.
package net.minecraft.commands.synchronization;

import java.util.*;

public class ArgumentTypeInfos {
	public static final Map<Class<?>, ArgumentTypeInfo<?, ?>> BY_CLASS = Collections.synchronizedMap(new LinkedHashMap<>());

	public static <A extends com.mojang.brigadier.arguments.ArgumentType<?>, T, I extends ArgumentTypeInfo<A, T>> I registerByClass(Class<A> c, I info) {
		BY_CLASS.put(c, info);
		return info;
	}
}
