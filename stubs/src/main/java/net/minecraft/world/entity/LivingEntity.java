// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp;
	protected boolean dead;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier s = DefaultAttributes.getSupplier(type);
		attributes = (s != null ? s : createLivingAttributes().m_22265_()).createInstances();
		m_21153_(m_21233_());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_);
	}

	@Override
	protected void m_8097_() { f_19804_.m_135372_(DATA_HEALTH, 1.0F); }

	// Declared here (as m_6380_ below) for LivingEntityXPMixin, which targets LivingEntity's own methods.
	@Override
	public void m_7350_(EntityDataAccessor<?> key) { super.m_7350_(key); }

	@Override
	public void m_8119_() {
		super.m_8119_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		if (!isRemoved()) aiStep();
	}

	// Effects count down, freezing thaws by 2 a tick, the server AI runs, then the entity moves
	// by its delta with ground friction.
	public void aiStep() {
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
		if (!m_9236_().f_46443_ && !isDeadOrDying()) {
			m_146917_(Math.max(0, m_146888_() - 2));
			serverAiStep();
		}
		Vec3 d = m_20184_();
		m_6478_(MoverType.SELF, d);
		// Only this drag acts on the entity. No gravity pulls it down, unlike vanilla travel,
		// which lowers the vertical speed by gravity each tick and uses the air factor instead of
		// the ground one while airborne.
		m_20256_(new Vec3(d.f_82479_ * 0.546, d.f_82480_ * 0.98, d.f_82481_ * 0.546));
	}

	protected void serverAiStep() {}

	@Override
	public EntityDimensions m_6972_(Pose pose) { return super.m_6972_(pose).m_20388_(isBaby() ? 0.5F : 1.0F); }

	@Override
	protected final float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }

	public boolean isBaby() { return false; }
	public MobType m_6336_() { return MobType.UNDEFINED; }

	public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
	public double getAttributeValue(Attribute a) {
		AttributeInstance i = attributes.get(a);
		return i != null ? i.getValue() : a.getDefaultValue();
	}

	public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH); }
	public void m_21153_(float h) { f_19804_.m_135381_(DATA_HEALTH, Math.max(0, Math.min(h, m_21233_()))); }
	public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
	public void m_5634_(float amount) { if (m_21223_() > 0) m_21153_(m_21223_() + amount); }
	public boolean isDeadOrDying() { return m_21223_() <= 0; }
	@Override
	public boolean m_6084_() { return !isRemoved() && m_21223_() > 0; }

	// Plain hurt: no armour, no knockback; a hit inside the first half of the cooldown is ignored.
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A stronger hit during the first half of the cooldown is dropped as well. Vanilla instead
		// deals the amount above the last hit taken.
		if (m_9236_().f_46443_ || isRemoved() || isDeadOrDying() || f_19802_ > 10) return false;
		f_19802_ = 20;
		// Only the damage event is posted. Forge also posts its attack and hurt events before the
		// damage is worked out, and neither is fired here.
		LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		if (source.m_7639_() instanceof LivingEntity attacker) {
			lastHurtByMob = attacker;
			lastHurtByMobTimestamp = f_19797_;
			attacker.setLastHurtMob(this);
		}
		if (event.getAmount() != 0) m_21153_(m_21223_() - event.getAmount());
		if (isDeadOrDying()) die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (isRemoved() || dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
		dead = true;
		if (m_9236_() instanceof ServerLevel level) {
			m_7472_(source, 0, true);
			LootTable table = LootTable.load(m_6095_().getDefaultLootTable());
			if (table != null) for (ItemStack s : table.getRandomItems(new LootContext(f_19796_, level, this)))
				level.m_7967_(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), s));
		}
		// Removal comes at once here. Vanilla keeps a dead mob in the world for its death
		// animation and removes it about twenty ticks later.
		if (!(this instanceof Player)) remove(RemovalReason.KILLED);
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public LivingEntity m_21214_() { return lastHurtMob; }
	public void setLastHurtMob(Entity e) { if (e instanceof LivingEntity l) lastHurtMob = l; }

	public boolean m_7292_(MobEffectInstance e) {
		MobEffectInstance old = effects.putIfAbsent(e.getEffect(), e);
		return old == null || old.update(e);
	}
	public MobEffectInstance getEffect(MobEffect e) { return effects.get(e); }

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
	private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
	public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }
	public void m_21190_(InteractionHand hand) { m_9236_().m_7605_(this, (byte) (hand == InteractionHand.MAIN_HAND ? 47 : 48)); }
	public void m_7938_(Entity item, int count) {}

	protected SoundEvent m_7975_(DamageSource source) { return null; }
	protected SoundEvent m_5592_() { return null; }

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.putFloat("Health", m_21223_());
		ListTag list = new ListTag();
		for (AttributeInstance i : attributes.values()) list.add(i.save());
		tag.m_128365_("Attributes", list);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		for (Tag t : tag.m_128437_("Attributes", 10)) {
			CompoundTag c = (CompoundTag) t;
			for (AttributeInstance i : attributes.values()) if (i.getAttribute().getDescriptionId().equals(c.m_128461_("Name"))) i.load(c);
		}
		if (tag.m_128425_("Health", 99)) m_21153_(tag.getFloat("Health"));
	}
}
