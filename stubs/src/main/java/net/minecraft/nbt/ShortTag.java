// Stand-in for the host, not the real code.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private ShortTag(short v) { super(v); }
	public static ShortTag valueOf(short v) { return new ShortTag(v); }
	public byte getId() { return 2; }
	public String toString() { return value + "s"; }
}
