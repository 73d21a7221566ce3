// Stand-in for the host, not the real code.
package net.minecraft.network;

public interface PacketListener {
}
