// Stand-in for the host, not the real code.
package net.minecraft.world.entity.raid;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;

// No raids run here: no buffs and no celebration sound unless a raider brings its own.
public abstract class Raider extends PatrollingMonster {
	protected Raider(EntityType<? extends Raider> type, Level level) { super(type, level); }

	public void m_7895_(int wave, boolean unused) {}

	public SoundEvent m_7930_() { return null; }
}
