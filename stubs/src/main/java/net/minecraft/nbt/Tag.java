// Stand-in for the host, not the real code.
package net.minecraft.nbt;

public interface Tag {
	byte getId();

	Tag copy();
}
