// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.nbt.*;

public class AttributeInstance {
	private final Attribute attribute;
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();

	/**
	 * Vanilla starts the base at the attribute's default and takes a callback that tells the
	 * owning map when the value changes. Here the base is passed in and nothing is notified.
	 */
	public AttributeInstance(Attribute attribute, double base) {
		this.attribute = attribute;
		this.base = base;
	}

	public Attribute getAttribute() { return attribute; }
	public double m_22115_() { return base; }
	public void m_22100_(double v) { base = v; }
	public void m_22118_(AttributeModifier m) { add(m, false); }
	public void m_22125_(AttributeModifier m) { add(m, true); }

	private void add(AttributeModifier m, boolean save) {
		if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		if (save) permanent.add(m.m_22209_());
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	// (base + sum ADDITION) * (1 + sum MULTIPLY_BASE) * prod(1 + MULTIPLY_TOTAL), clamped to the range.
	public double getValue() {
		double add = base, mulBase = 1, mulTotal = 1;
		for (AttributeModifier m : modifiers.values()) {
			switch (m.getOperation()) {
				case ADDITION -> add += m.getAmount();
				case MULTIPLY_BASE -> mulBase += m.getAmount();
				case MULTIPLY_TOTAL -> mulTotal *= 1 + m.getAmount();
			}
		}
		return attribute.sanitizeValue(add * mulBase * mulTotal);
	}

	// Saved: the base and the permanent modifiers.
	public CompoundTag save() {
		CompoundTag t = new CompoundTag(), c;
		t.m_128359_("Name", attribute.getDescriptionId());
		t.putDouble("Base", base);
		ListTag list = new ListTag();
		for (UUID id : permanent) {
			list.add(c = new CompoundTag());
			c.putUUID("UUID", id);
			c.m_128359_("Name", modifiers.get(id).getName());
			c.putDouble("Amount", modifiers.get(id).getAmount());
			c.m_128405_("Operation", modifiers.get(id).getOperation().ordinal());
		}
		t.m_128365_("Modifiers", list);
		return t;
	}

	public void load(CompoundTag t) {
		base = t.getDouble("Base");
		for (Tag e : t.m_128437_("Modifiers", 10)) {
			CompoundTag c = (CompoundTag) e;
			m_22120_(c.getUUID("UUID"));
			m_22125_(new AttributeModifier(c.getUUID("UUID"), c.m_128461_("Name"), c.getDouble("Amount"), AttributeModifier.Operation.values()[c.m_128451_("Operation")]));
		}
	}
}
