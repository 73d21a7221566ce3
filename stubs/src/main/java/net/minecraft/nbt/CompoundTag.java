// Stand-in for the host, not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
	/**
	 * Insertion order is kept, so toString lists keys as they were put; the game's hash map gives
	 * no set order.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public byte getId() { return 10; }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Tag m_128365_(String key, Tag value) { return tags.put(key, Objects.requireNonNull(value)); }
	public void m_128359_(String key, String value) { m_128365_(key, StringTag.valueOf(value)); }
	public void m_128376_(String key, short value) { m_128365_(key, ShortTag.valueOf(value)); }
	public void m_128405_(String key, int value) { m_128365_(key, IntTag.valueOf(value)); }
	public void m_128379_(String key, boolean value) { m_128365_(key, ByteTag.valueOf((byte) (value ? 1 : 0))); }
	public void putFloat(String key, float value) { m_128365_(key, FloatTag.valueOf(value)); }
	public void putDouble(String key, double value) { m_128365_(key, DoubleTag.valueOf(value)); }
	/**
	 * Stores the UUID as its text form; the game's stores an array of four ints and reads only
	 * that.
	 */
	public void putUUID(String key, UUID value) { m_128359_(key, value.toString()); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }

	// Type ids: 1 byte .. 6 double, 8 string, 9 list, 10 compound; 99 means any number.
	public boolean m_128425_(String key, int type) {
		Tag t = tags.get(key);
		return t != null && (t.getId() == type || type == 99 && t instanceof NumericTag);
	}

	private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }

	public short m_128448_(String key) { return num(key).shortValue(); }
	public int m_128451_(String key) { return num(key).intValue(); }
	public float getFloat(String key) { return num(key).floatValue(); }
	public double getDouble(String key) { return num(key).doubleValue(); }
	public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
	public boolean hasUUID(String key) { return tags.get(key) instanceof StringTag; }
	public UUID getUUID(String key) { return UUID.fromString(m_128461_(key)); }

	public ListTag m_128437_(String key, int elementType) {
		return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType) ? l : new ListTag();
	}

	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.tags.put(k, v.copy()));
		return c;
	}

	public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
	public int hashCode() { return tags.hashCode(); }

	public String toString() {
		return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quote(e.getKey()))
				+ ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}
}
