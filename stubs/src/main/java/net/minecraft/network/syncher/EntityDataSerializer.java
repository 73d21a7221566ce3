// Stand-in for the host, not the real code.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	T copy(T value);
}
