// Stand-in for the host, not the real code.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

// Vanilla's orb without gravity, launch speed or merging: it homes on the nearest player in 8
// blocks and is picked up by that player once their box (grown by 1, 0.5, 1) touches it.
public class ExperienceOrb extends Entity {
	private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3};
	public int f_20770_;
	public int f_147072_ = 1;
	private Player f_20771_;

	public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

	public ExperienceOrb(Level level, double x, double y, double z, int value) {
		this(EntityType.EXPERIENCE_ORB, level);
		setPos(x, y, z);
		f_20770_ = value;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19797_ % 20 == 1) m_147103_();
		if (f_20771_ != null && !f_20771_.m_6084_()) f_20771_ = null;
		if (f_20771_ != null) {
			Vec3 v = new Vec3(f_20771_.m_20185_() - m_20185_(), f_20771_.m_20186_() + f_20771_.m_20192_() / 2.0 - m_20186_(), f_20771_.m_20189_() - m_20189_());
			double d = v.m_82556_();
			if (d < 64.0) {
				double s = 1.0 - Math.sqrt(d) / 8.0;
				m_20256_(m_20184_().m_82549_(v.m_82541_().m_82490_(s * s * 0.1)));
			}
		}
		this.m_6478_(MoverType.SELF, this.m_20184_());
		m_20256_(m_20184_().m_82490_(0.98));
		if (f_19797_ >= 6000) m_146870_();
		if (f_20771_ != null && !isRemoved() && f_20771_.m_20191_().inflate(1.0, 0.5, 1.0).m_82381_(m_20191_())) playerTouch(f_20771_);
	}

	private void m_147103_() {
		if (f_20771_ == null || f_20771_.m_20280_(this) > 64.0) {
			Player best = null;
			for (Player p : m_9236_().players()) {
				if (p.m_6084_() && p.m_20280_(this) < 64.0 && (best == null || p.m_20280_(this) < best.m_20280_(this))) best = p;
			}
			f_20771_ = best;
		}
	}

	public void playerTouch(Player player) {
		// No pickup delay in this stub: Minecraft lets a player take an orb only while their take
		// delay is zero and then resets that delay, so there orbs are collected one after another
		// rather than several in one tick.
		if (m_9236_().f_46443_ || MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this))) return;
		player.m_7938_(this, 1);
		int rest = repairPlayerItems(player, f_20770_);
		if (rest > 0) player.giveExperiencePoints(rest);
		if (--f_147072_ <= 0) m_146870_();
	}

	private int repairPlayerItems(Player player, int xp) {
		Map.Entry<EquipmentSlot, ItemStack> e = EnchantmentHelper.m_44839_(Enchantments.f_44962_, player, ItemStack::m_41768_);
		if (e == null) return xp;
		ItemStack s = e.getValue();
		int repair = Math.min((int) (xp * s.getXpRepairRatio()), s.m_41773_());
		s.m_41721_(s.m_41773_() - repair);
		int left = xp - repair / 2;
		return left > 0 ? repairPlayerItems(player, left) : 0;
	}

	public static int getExperienceValue(int amount) {
		for (int s : SIZES) if (amount >= s) return s;
		return 1;
	}

	public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
		while (amount > 0) {
			int v = getExperienceValue(amount);
			amount -= v;
			level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, v));
		}
	}
}
