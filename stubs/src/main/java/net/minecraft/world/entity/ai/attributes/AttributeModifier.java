// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/**
 * Record equality compares all four fields; vanilla compares only the UUID.
 */
public record AttributeModifier(UUID m_22209_, String getName, double getAmount, Operation getOperation) {
	public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
