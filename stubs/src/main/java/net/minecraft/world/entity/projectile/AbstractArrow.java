// Stand-in for the host, not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

// Concrete here (vanilla Arrow folded in): an arrow is only the direct entity of its damage source; it does not fly.
public class AbstractArrow extends Entity {
	public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	public AbstractArrow(Level level, LivingEntity shooter) {
		this(EntityType.ARROW, level);
		// No owner is set, unlike vanilla.
		setPos(shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_());
	}
}
