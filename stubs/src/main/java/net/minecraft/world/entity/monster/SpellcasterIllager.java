// Stand-in for the host, not the real code.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class SpellcasterIllager extends AbstractIllager {
	// Holds the IllagerSpell's ordinal.
	private static final EntityDataAccessor<Integer> DATA_SPELL_CASTING_ID =
			SynchedEntityData.m_135353_(SpellcasterIllager.class, EntityDataSerializers.f_135028_);
	protected int f_33719_;

	protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) { super(type, level); }

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(DATA_SPELL_CASTING_ID, 0);
	}

	public boolean m_33736_() {
		return m_9236_().f_46443_ ? f_19804_.m_135370_(DATA_SPELL_CASTING_ID) > 0 : f_33719_ > 0;
	}

	/**
	 * Unlike vanilla, only the synced id is set: no current-spell field is kept, and the data
	 * holds an int rather than a byte.
	 */
	public void setIsCastingSpell(IllagerSpell spell) { f_19804_.m_135381_(DATA_SPELL_CASTING_ID, spell.ordinal()); }

	protected abstract SoundEvent m_7894_();

	// Vanilla's customServerAiStep: after the goals have run, the casting counter goes down.
	@Override
	protected void serverAiStep() {
		super.serverAiStep();
		if (f_33719_ > 0) --f_33719_;
	}

	protected void playSpellSound(SoundEvent sound) {
		if (sound != null) m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
	}

	// Only the spell the mod names: the host tells casting (not NONE) from not casting, never one spell from another.
	public enum IllagerSpell { NONE, WOLOLO }

	protected class SpellcasterCastingSpellGoal extends Goal {
		public SpellcasterCastingSpellGoal() { m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

		public boolean m_8036_() { return f_33719_ > 0; }

		public void m_8056_() { m_21573_().m_26573_(); }

		public void m_8041_() { setIsCastingSpell(IllagerSpell.NONE); }

		public void m_8037_() {
			LivingEntity t = m_5448_();
			if (t != null) m_21563_().m_24960_(t, m_8085_(), m_8132_());
		}
	}

	protected abstract class SpellcasterUseSpellGoal extends Goal {
		protected int f_33774_;
		protected int f_33775_;

		public boolean m_8036_() {
			LivingEntity t = m_5448_();
			return t != null && t.m_6084_() && !m_33736_() && f_19797_ >= f_33775_;
		}

		public boolean m_8045_() {
			LivingEntity t = m_5448_();
			return t != null && t.m_6084_() && f_33774_ > 0;
		}

		public void m_8056_() {
			f_33774_ = m_183277_(m_8069_());
			f_33719_ = m_8089_();
			f_33775_ = f_19797_ + m_8067_();
			playSpellSound(m_7030_());
			setIsCastingSpell(m_7269_());
		}

		public void m_8037_() {
			if (--f_33774_ == 0) {
				m_8130_();
				playSpellSound(m_7894_());
			}
		}

		protected abstract void m_8130_();

		protected int m_8069_() { return 20; }

		protected abstract int m_8089_();

		protected abstract int m_8067_();

		protected abstract SoundEvent m_7030_();

		protected abstract IllagerSpell m_7269_();
	}
}
