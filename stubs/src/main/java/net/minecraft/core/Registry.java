// Stand-in for the host, not the real code.
package net.minecraft.core;

public interface Registry<T> {
}
