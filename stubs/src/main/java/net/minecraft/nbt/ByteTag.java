// Stand-in for the host, not the real code.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private ByteTag(byte v) { super(v); }
	public static ByteTag valueOf(byte v) { return new ByteTag(v); }
	public byte getId() { return 1; }
	public String toString() { return value + "b"; }
}
