// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
	private final Map<Attribute, Double> bases;

	private AttributeSupplier(Map<Attribute, Double> bases) { this.bases = new LinkedHashMap<>(bases); }

	public static Builder builder() { return new Builder(); }

	public Map<Attribute, AttributeInstance> createInstances() {
		Map<Attribute, AttributeInstance> m = new LinkedHashMap<>();
		bases.forEach((a, v) -> m.put(a, new AttributeInstance(a, v)));
		return m;
	}

	public static class Builder {
		private final Map<Attribute, Double> bases = new LinkedHashMap<>();

		public Builder add(Attribute a) { return m_22268_(a, a.getDefaultValue()); }

		public Builder m_22268_(Attribute a, double base) {
			bases.put(a, base);
			return this;
		}

		public AttributeSupplier m_22265_() { return new AttributeSupplier(bases); }
	}
}
