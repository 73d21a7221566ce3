// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = create("max_health", 20, 1, 1024), f_22277_ = create("follow_range", 32, 0, 2048),
			f_22278_ = create("knockback_resistance", 0, 0, 1), f_22279_ = create("movement_speed", 0.7, 0, 1024),
			f_22281_ = create("attack_damage", 2, 0, 2048), f_22284_ = create("armor", 0, 0, 30);

	private static Attribute create(String id, double def, double min, double max) { return new Attribute("attribute.name.generic." + id, def, min, max); }
}
