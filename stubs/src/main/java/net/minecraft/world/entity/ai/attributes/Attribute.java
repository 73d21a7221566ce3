// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

// Vanilla's RangedAttribute folded in: every attribute here has a range.
public class Attribute {
	private final String descriptionId;
	private final double defaultValue, min, max;

	/**
	 * Unlike vanilla's RangedAttribute, min above max is not rejected.
	 */
	public Attribute(String descriptionId, double defaultValue, double min, double max) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public String getDescriptionId() { return descriptionId; }
	public double getDefaultValue() { return defaultValue; }
	public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
