// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.Team;

// No blocks, gravity or collisions: moving just adds the delta to the position.
public abstract class Entity implements Nameable {
	private static final AtomicInteger COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData f_19804_;
	protected final RandomSource f_19796_ = RandomSource.create();
	private int id = COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	public double f_19790_, f_19791_, f_19792_;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private AABB bb;
	private EntityDimensions dimensions;
	private float eyeHeight;
	public int f_19797_, f_19802_;
	public boolean f_19864_;
	private boolean shiftKeyDown, invisible;
	private int remainingFireTicks, ticksFrozen;
	private RemovalReason removalReason;
	private Component customName;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		dimensions = type.getDimensions();
		setPos(0, 0, 0);
		f_19804_ = new SynchedEntityData(this);
		m_8097_();
		eyeHeight = m_6380_(Pose.STANDING, dimensions);
	}

	protected void m_8097_() {}
	public void m_7350_(EntityDataAccessor<?> key) {}
	public SynchedEntityData m_20088_() { return f_19804_; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public int m_19879_() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public RandomSource m_217043_() { return f_19796_; }
	public DamageSources m_269291_() { return level.damageSources(); }

	public void m_8119_() {
		f_19790_ = x;
		f_19791_ = y;
		f_19792_ = z;
		f_19797_++;
		if (f_19802_ > 0) f_19802_--;
		// Fire only counts down in this stub; Minecraft also hurts a burning entity every 20 ticks
		// unless it is fire immune.
		if (remainingFireTicks > 0) remainingFireTicks--;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		bb = dimensions.makeBoundingBox(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(f_19790_ = x, f_19791_ = y, f_19792_ = z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void m_6478_(MoverType type, Vec3 d) { setPos(x + d.f_82479_, y + d.f_82480_, z + d.f_82481_); }
	public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.m_82549_(new Vec3(dx, dy, dz)); }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public double getEyeY() { return y + eyeHeight; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 v) { deltaMovement = v; }
	public AABB m_20191_() { return bb; }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

	public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }
	protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }
	public final float m_20192_() { return eyeHeight; }
	public float m_20206_() { return dimensions.f_20378_; }

	public void m_6210_() {
		dimensions = m_6972_(Pose.STANDING);
		eyeHeight = m_6380_(Pose.STANDING, dimensions);
		bb = dimensions.makeBoundingBox(x, y, z);
	}

	public boolean m_6144_() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
	public boolean m_20145_() { return invisible; }
	public void setInvisible(boolean b) { invisible = b; }
	public int m_146888_() { return ticksFrozen; }
	public void m_146917_(int t) { ticksFrozen = t; }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	/**
	 * No fire protection shortening here, whereas Minecraft reduces the time for living entities
	 * wearing it.
	 */
	public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public boolean m_6084_() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
	public final void m_146870_() { remove(RemovalReason.DISCARDED); }

	/**
	 * Always null in this stub, so m_7307_ is always false; Minecraft looks the team up on the
	 * scoreboard.
	 */
	public Team m_5647_() { return null; }
	public boolean m_7307_(Entity e) { return m_5647_() != null && m_5647_().isAlliedTo(e.m_5647_()); }
	public void handleEntityEvent(byte id) {}
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Always null here, whereas Minecraft's entities each build a spawn packet.
	 */
	public Packet<ClientGamePacketListener> m_5654_() { return null; }

	public void setCustomName(Component name) { customName = name; }
	@Override
	public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.getDescriptionId()); }

	/**
	 * Only position, rotation, fire and UUID are written; Minecraft also saves motion, air, custom
	 * name and more.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.m_128365_("Pos", list(DoubleTag.valueOf(x), DoubleTag.valueOf(y), DoubleTag.valueOf(z)));
		tag.m_128365_("Rotation", list(FloatTag.valueOf(yRot), FloatTag.valueOf(xRot)));
		tag.m_128376_("Fire", (short) remainingFireTicks);
		tag.putUUID("UUID", uuid);
		m_7380_(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		ListTag p = tag.m_128437_("Pos", 6), r = tag.m_128437_("Rotation", 5);
		m_7678_(p.getDouble(0), p.getDouble(1), p.getDouble(2), r.getFloat(0), r.getFloat(1));
		remainingFireTicks = tag.m_128448_("Fire");
		if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
		m_7378_(tag);
	}

	private static ListTag list(Tag... tags) {
		ListTag l = new ListTag();
		for (Tag t : tags) l.add(t);
		return l;
	}

	protected void m_7380_(CompoundTag tag) {}
	protected void m_7378_(CompoundTag tag) {}

	public enum RemovalReason { KILLED, DISCARDED }
}
