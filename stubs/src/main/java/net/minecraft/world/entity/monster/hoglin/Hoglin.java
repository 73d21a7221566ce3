// Stand-in for the host, not the real code.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Hoglin extends AgeableMob {
	public Hoglin(EntityType<? extends Hoglin> type, Level level) { super(type, level); }
}
