// Stand-in for the host, not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

// Concrete here (vanilla Arrow folded in): an arrow only names its owner for damage sources; it does not fly.
public class AbstractArrow extends Entity {
	private Entity owner;

	public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	public AbstractArrow(Level level, LivingEntity shooter) {
		this(EntityType.ARROW, level);
		owner = shooter;
		setPos(shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_());
	}

	public Entity getOwner() { return owner; }
	public void setOwner(Entity owner) { this.owner = owner; }
}
