// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
	public final float width, f_20378_;

	public EntityDimensions(float width, float height) {
		this.width = width;
		this.f_20378_ = height;
	}

	/**
	 * No fixed flag here; Minecraft never scales fixed dimensions.
	 */
	public EntityDimensions m_20388_(float f) { return f == 1.0F ? this : new EntityDimensions(width * f, f_20378_ * f); }

	public AABB makeBoundingBox(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + f_20378_, z + width / 2); }
}
