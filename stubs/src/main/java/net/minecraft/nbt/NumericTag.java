// Stand-in for the host, not the real code.
package net.minecraft.nbt;

// Numeric tags are immutable: copy() returns this.
public abstract class NumericTag implements Tag {
	protected final Number value;

	protected NumericTag(Number value) { this.value = value; }

	public Number getAsNumber() { return value; }

	@Override
	public Tag copy() { return this; }

	@Override
	public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value); }

	@Override
	public int hashCode() { return value.hashCode(); }
}
