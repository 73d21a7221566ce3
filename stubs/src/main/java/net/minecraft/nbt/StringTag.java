// Stand-in for the host, not the real code.
package net.minecraft.nbt;

public class StringTag implements Tag {
	private final String value;

	private StringTag(String value) { this.value = value; }
	public static StringTag valueOf(String value) { return new StringTag(value); }
	/**
	 * Always double quotes; the game's may pick single quotes instead.
	 */
	public static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
	public byte getId() { return 8; }
	public Tag copy() { return this; }
	public String getAsString() { return value; }
	public boolean equals(Object o) { return o instanceof StringTag s && value.equals(s.value); }
	public int hashCode() { return value.hashCode(); }
	public String toString() { return quote(value); }
}
