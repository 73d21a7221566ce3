// Stand-in for the host, not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Plain: a spellcaster without spell goals of its own.
public class Evoker extends SpellcasterIllager {
	public Evoker(EntityType<? extends Evoker> type, Level level) { super(type, level); }

	protected SoundEvent m_7894_() { return SoundEvents.f_11862_; }
}
