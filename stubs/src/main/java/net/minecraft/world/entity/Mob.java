// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	private final LookControl lookControl = new LookControl(this);
	private final PathNavigation navigation = new GroundPathNavigation(this);
	private final Sensing sensing = new Sensing();
	protected int f_21364_;
	private LivingEntity target;
	private boolean persistenceRequired, baby;
	private final Map<BlockPathTypes, Float> malus = new HashMap<>();

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (!level.f_46443_) m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() { return createLivingAttributes().m_22268_(Attributes.f_22277_, 16); }

	protected void m_8099_() {}

	@Override
	protected void serverAiStep() {
		// Vanilla also ticks the sensing before the selectors, and the move and jump controls
		// after navigation. This stub skips all of them.
		f_21346_.tick();
		f_21345_.tick();
		navigation.tick();
		lookControl.tick();
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		return data;
	}

	public LivingEntity m_5448_() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public LookControl m_21563_() { return lookControl; }
	public PathNavigation m_21573_() { return navigation; }
	public Sensing m_21574_() { return sensing; }
	public void m_6863_(boolean baby) {}
	@Override
	public boolean isBaby() { return baby; }
	// For the types whose setBaby works (AgeableMob, Zombie, Piglin).
	protected void setBabyFlag(boolean baby) {
		this.baby = baby;
		m_6210_();
	}
	public int m_8085_() { return 75; }
	public int m_8132_() { return 40; }
	public float m_21439_(BlockPathTypes t) { return malus.getOrDefault(t, t.getMalus()); }
	public void m_21441_(BlockPathTypes t, float v) { malus.put(t, v); }
	public boolean m_21523_() { return false; }
	public void m_21530_() { persistenceRequired = true; }
	public boolean isPersistenceRequired() { return persistenceRequired; }
	protected SoundEvent m_7515_() { return null; }
}
