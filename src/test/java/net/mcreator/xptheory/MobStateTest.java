/*
 * Checks the per-mob state behind EntityExperience, namely xp, the ancient flag and the enchant
 * list, through saving and loading, scaling with xp, death drops, spawn rolls, upper limits and
 * the client copy. Every test spawns zombies at the origin of a Host.level() and advances time
 * only with Host.tick.
 */
package net.mcreator.xptheory;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import org.junit.jupiter.api.Test;

class MobStateTest {
	final ServerLevel l = Host.level();
	static final ResourceLocation MELEE = id("melee"), ARMOR = id("protection");

	static ResourceLocation id(String p) { return new ResourceLocation("xp_theory", p); }
	static EntityExperience x(Entity e) { return (EntityExperience) e; }
	static double v(LivingEntity e, net.minecraft.world.entity.ai.attributes.Attribute a) { return e.m_21051_(a).getValue(); }
	Zombie z() { return Host.spawn(l, EntityType.f_20501_, 0, 0, 0); }

	@Test
	void savesAndLoadsState() {
		Zombie m = z();
		x(m).setXp(120);
		x(m).setAncient(true);
		x(m).addMobEnchant(MELEE, 1);
		x(m).addMobEnchant(ARMOR, 2);
		// Re-adding MELEE at 3 replaces its level and keeps its first place, hence want lists
		// MELEE before ARMOR.
		x(m).addMobEnchant(MELEE, 3);
		List<MobEnchantInstance> want = List.of(new MobEnchantInstance(MELEE, 3), new MobEnchantInstance(ARMOR, 2));
		assertEquals(want, x(m).getMobEnchants());
		CompoundTag t = m.saveWithoutId(new CompoundTag()), e = t.m_128437_("Enchants", 10).m_128728_(0);
		assertEquals(120, t.m_128451_("Experience"));
		assertTrue(t.m_128471_("Ancient"));
		assertEquals(2, t.m_128451_("Enchanted"));
		assertEquals("xp_theory:melee 3", e.m_128461_("id") + " " + e.m_128451_("lvl"));
		Zombie n = z();
		// Loading the same tag twice must still give exactly want, so a load that appended instead
		// of replacing would fail.
		n.load(t);
		n.load(t);
		assertEquals(120, x(n).getXp());
		assertTrue(x(n).isAncient());
		assertEquals(want, x(n).getMobEnchants());
		assertEquals(6, v(n, f_22281_), 1e-9);
	}

	@Test
	void scalesWithXp() {
		Zombie m = z();
		x(m).setXp(200);
		// Size is checked before any tick, so setXp alone rescales: xp 200 gives width .75 and
		// height 1.95 times 1.25.
		assertEquals(.75, m.m_20191_().maxX - m.m_20191_().minX, 1e-6);
		assertEquals(1.95f * 1.25f, m.m_20206_(), 1e-6);
		assertEquals(.85f * m.m_20206_(), m.m_20192_(), 1e-6);
		m.m_21153_(10);
		// Max health needs a tick; 10 of a fresh 20 becomes 15 of 30, the same half.
		Host.tick(l, 1);
		assertEquals(30, m.m_21233_());
		assertEquals(15, m.m_21223_());
		x(m).setAncient(true);
		Host.tick(l, 1);
		assertEquals(.7, v(m, f_22278_), 1e-9);
		x(m).setAncient(false);
		Host.tick(l, 1);
		assertEquals(0, v(m, f_22278_));
	}

	@Test
	void mobDropsStoredXpOncePlayerNot() {
		Zombie m = z();
		ServerPlayer p = new ServerPlayer(l, "p");
		l.m_7967_(p);
		x(m).setXp(30);
		x(p).setXp(50);
		m.m_6469_(l.damageSources().generic(), 100);
		p.m_6469_(l.damageSources().generic(), 100);
		assertTrue(p.isDeadOrDying());
		// The orb values sum to exactly the mob's 30, so the player's 50 gives no orbs; the mob's
		// store is then 0.
		assertEquals(30, l.getAllEntities().stream().mapToInt(o -> o instanceof ExperienceOrb b ? b.f_20770_ : 0).sum());
		assertEquals(0, x(m).getXp());
	}

	EntityExperience spawn(long seed, MobSpawnType type) {
		Zombie m = z();
		// The seed goes in before m_6518_ so that the seeds in spawnRolls reproduce their rolls.
		m.m_217043_().setSeed(seed);
		m.m_6518_(l, l.m_6436_(m.m_20183_()), type, null, null);
		return x(m);
	}

	@Test
	void spawnRolls() {
		// Seeds found once by a search: 5187 rolls ancient with four enchants; 0, 29, 1449 and 1190 roll 0 to 3.
		EntityExperience a = spawn(5187, MobSpawnType.COMMAND);
		assertTrue(a.isAncient());
		assertTrue(a.getXp() >= 160 && a.getXp() <= 320);
		assertEquals(4, a.getMobEnchants().size());
		long[] seeds = {0, 29, 1449, 1190};
		for (int i = 0; i < 4; i++) {
			EntityExperience e = spawn(seeds[i], MobSpawnType.NATURAL);
			assertFalse(e.isAncient());
			assertEquals(i, e.getMobEnchants().size());
		}
		// Seed 5187 rolled ancient with four enchants under COMMAND; as a SPAWNER spawn it must
		// get no ancient flag, xp or enchants.
		EntityExperience s = spawn(5187, MobSpawnType.SPAWNER);
		assertFalse(s.isAncient());
		assertEquals(0, s.getXp() + s.getMobEnchants().size());
	}

	@Test
	void clamps() {
		Zombie m = z(), a = z();
		x(m).setXp(800);
		x(a).setXp(4000);
		x(a).setAncient(true);
		Host.tick(l, 1);
		// Past the limits, 800 xp stops at a 1.5 height scale and 40 health, and ancient 4000 at
		// 1.75 and 80; xp 200 gave 1.25 and 30.
		assertEquals(1.95f * 1.5f, m.m_20206_(), 1e-6);
		assertEquals(40, m.m_21233_());
		assertEquals(1.95f * 1.75f, a.m_20206_(), 1e-6);
		assertEquals(80, a.m_21233_());
		x(m).addMobEnchant(id("deflect"), 6);
		x(a).addMobEnchant(id("swiftswing"), 3);
		a.f_19802_ = 5;
		// Health 30 sits under the 40 maximum, so a deflect 6 reduction that overshot the 5 and
		// healed would show above 30.
		m.m_21153_(30);
		m.m_6469_(l.damageSources().arrow(new AbstractArrow(l, a), a), 5);
		assertEquals(30, m.m_21223_());
		m.f_19802_ = 0;
		// swiftswing 3 from a start of 5 is expected to stop at 0, not go negative.
		m.m_6469_(l.damageSources().mobAttack(a), 5);
		assertEquals(0, a.f_19802_);
	}

	@Test
	void clientRebuildsEnchantsFromSynchedTag() {
		Zombie m = z();
		x(m).setXp(200);
		x(m).addMobEnchant(MELEE, 2);
		Entity c = new ClientLevel().addEntity(m);
		assertEquals(x(m).getMobEnchants(), x(c).getMobEnchants());
		// The test expects each client call to return a fresh list, so clearing it changes
		// nothing, while m's cleared list stays empty.
		x(c).getMobEnchants().clear();
		assertEquals(1, x(c).getMobEnchants().size());
		assertEquals(m.m_20206_(), c.m_20206_());
		x(m).getMobEnchants().clear();
		assertTrue(x(m).getMobEnchants().isEmpty());
	}
}
