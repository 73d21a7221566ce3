// Stand-in for the host, not the real code.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.Collectors;

// Append-only; all elements share one type (0 while empty); adding another type throws.
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	public byte getId() { return 9; }
	public byte getElementType() { return type; }
	public int size() { return list.size(); }
	public Tag get(int i) { return list.get(i); }

	public void add(int i, Tag t) {
		if (type == 0) type = t.getId();
		else if (type != t.getId()) throw new UnsupportedOperationException("Tag of type " + t.getId() + " in list of " + type);
		list.add(i, t);
	}

	public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	/**
	 * Any number converts here; the game's gives 0 unless the element is a double tag (float tag
	 * for getFloat).
	 */
	public double getDouble(int i) { return i >= 0 && i < size() && get(i) instanceof NumericTag n ? n.getAsNumber().doubleValue() : 0; }
	public float getFloat(int i) { return (float) getDouble(i); }

	public ListTag copy() {
		ListTag l = new ListTag();
		for (Tag t : list) l.add(t.copy());
		return l;
	}

	public String toString() { return list.stream().map(Tag::toString).collect(Collectors.joining(",", "[", "]")); }
}
