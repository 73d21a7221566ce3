/*
 * Checks each mob enchant's effect on live entities: every test builds zombies (and in one case an
 * IronGolem) with chosen enchants through at, then applies damage, ticks or kills, and asserts
 * exact readings. The fields are set per test instance, so each test calls Host.level() afresh.
 */
package net.mcreator.xptheory;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobEnchantEffectsTest {
	final ServerLevel l = Host.level();
	final DamageSources ds = l.damageSources();

	// An entity at x with the given enchants (id, level, ...); "gone" is an id no longer registered.
	<T extends LivingEntity> T at(EntityType<T> type, double x, Object... e) {
		T m = Host.spawn(l, type, x, 0, 0);
		// e is read in pairs, String id then Integer level; an odd length throws
		// ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
		for (int i = 0; i < e.length; i += 2)
			((EntityExperience) m).addMobEnchant(new ResourceLocation("xp_theory", (String) e[i]), (int) e[i + 1]);
		return m;
	}

	Zombie z(double x, Object... e) { return at(EntityType.f_20501_, x, e); }
	static double v(LivingEntity e, net.minecraft.world.entity.ai.attributes.Attribute a) { return e.m_21051_(a).getValue(); }

	@Test
	void attributeEnchants() {
		Zombie m = z(0, "melee", 1, "protection", 1, "quick", 1, "steadfast", 1, "gone", 1);
		assertEquals(4.5, v(m, f_22281_), 1e-9);
		assertEquals(4, v(m, f_22284_), 1e-9);
		assertEquals(.35, v(m, f_22279_), 1e-9);
		assertEquals(.3, v(m, f_22278_), 1e-9);
		((EntityExperience) m).addMobEnchant(new ResourceLocation("xp_theory", "melee"), 3);
		// melee re-added at 3 replaces level 1 instead of stacking; the 6 matches MobStateTest's
		// reading after loading melee 3.
		assertEquals(6, v(m, f_22281_), 1e-9);
	}

	@Test
	void tickEnchants() {
		Zombie m = z(0, "frenzied", 2, "hearth", 4, "gravital", 1, "gone", 1), t = z(2);
		m.m_21153_(10);
		m.setTarget(t);
		// After one tick the test expects a hearth gain from 10 to 11, a frenzied rise in f_22279_
		// at this lowered health, and gravital pulling t 0.2 toward m, from 2 to 1.8.
		Host.tick(l, 1);
		assertEquals(11, m.m_21223_());
		assertEquals(.325, v(m, f_22279_), 1e-6);
		assertEquals(1.8, t.m_20185_(), 1e-6);
		t.setPos(10, 0, 0);
		t.m_20256_(Vec3.ZERO);
		Host.tick(l, 9);
		assertEquals(10, t.m_20185_());
		assertEquals(11, m.m_21223_());
		// Health rose on tick 1, stayed 11 through tick 10 and rises on tick 11, so gains come 10
		// ticks apart in this run.
		Host.tick(l, 1);
		assertEquals(12, m.m_21223_());
		m.m_21153_(20);
		Host.tick(l, 1);
		assertEquals(.25, v(m, f_22279_), 1e-9);
	}

	@Test
	void attackEnchants() {
		Zombie a = z(0, "fire_aspect", 2, "freezing", 1, "committed", 2, "cowardice", 2, "leeching", 1, "swiftswing", 1, "gone", 1);
		Zombie t = z(1), d = z(2);
		a.m_21153_(10);
		t.m_21153_(10);
		a.f_19802_ = 20;
		t.m_6469_(ds.mobAttack(a), 4);
		// 4 * 1.15 (committed: target at half health) * 1.15 (cowardice: attacker at half health)
		assertEquals(10 - 5.29, t.m_21223_(), 1e-4);
		assertEquals(10 + 5.29 / 4, a.m_21223_(), 1e-4);
		assertEquals(15, a.f_19802_);
		assertEquals(80, t.getRemainingFireTicks());
		assertEquals(140, t.m_146888_());
		MobEffectInstance s = t.getEffect(MobEffects.f_19597_);
		assertEquals(1, s.getAmplifier());
		assertEquals(40, s.getDuration());
		d.m_146917_(500);
		d.m_6469_(ds.mobAttack(a), 1);
		// d started above the 140 this attacker gave t, and it keeps 500, so a larger existing
		// value is not lowered.
		assertEquals(500, d.m_146888_());
	}

	@Test
	void defenceEnchants() {
		Zombie d = z(0, "gone", 1, "deflect", 2, "feather_falling", 2, "thorns", 1), s = z(1);
		// deflect 2 cuts the arrow's 5 to 3 (20 to 17), and thorns 1 sends 2 to s, the arrow's
		// owner.
		d.m_6469_(ds.arrow(new AbstractArrow(l, s), s), 5);
		assertEquals(17, d.m_21223_(), 1e-5);
		assertEquals(18, s.m_21223_());
		d.f_19802_ = s.f_19802_ = 0;
		// feather_falling 2 cuts this fall's 5 to 3 (17 to 14); s takes nothing here, as its 16
		// below shows.
		d.m_6469_(ds.fall(), 5);
		assertEquals(14, d.m_21223_(), 1e-5);
		d.f_19802_ = 0;
		// ds.mobAttack gets neither reduction: the full 5 lands (14 to 9) and thorns sends 2 more
		// to s (18 to 16).
		d.m_6469_(ds.mobAttack(s), 5);
		assertEquals(9, d.m_21223_(), 1e-5);
		assertEquals(16, s.m_21223_());
		Zombie r = z(5, "radiance", 2), ally = z(6), other = z(7);
		r.setTarget(s);
		ally.setTarget(s);
		other.setTarget(d);
		ally.m_21153_(10);
		other.m_21153_(10);
		// When r is hurt, only the zombie sharing r's target s is healed, by 2; other, aimed at d,
		// stays at 10.
		r.m_6469_(ds.generic(), 1);
		assertEquals(12, ally.m_21223_());
		assertEquals(10, other.m_21223_());
	}

	@Test
	void thornsNeverAnswersThorns() {
		Zombie a = z(0, "thorns", 1), b = z(1, "thorns", 1);
		// b's thorns sends 2 to a, and a's own thorns does not answer that: a ends at 18, b at 17.
		b.m_6469_(ds.mobAttack(a), 3);
		assertEquals(17, b.m_21223_());
		assertEquals(18, a.m_21223_());
		a.f_19802_ = b.f_19802_ = 0;
		// Damage from ds.m_269374_(a) draws nothing back from b: b falls 3 to 14 and a stays at
		// 18.
		b.m_6469_(ds.m_269374_(a), 3);
		assertEquals(14, b.m_21223_());
		assertEquals(18, a.m_21223_());
	}

	@Test
	void deathEnchants() {
		Zombie b = z(0, "gone", 1, "bombastic", 1, "slime_split", 1), near = z(2), far = z(9);
		IronGolem g = at(EntityType.IRON_GOLEM, 30, "slime_split", 2);
		b.m_6469_(ds.generic(), 100);
		assertTrue(near.m_21223_() < 20);
		assertEquals(20, far.m_21223_());
		int babies = 0;
		// slime_split 1 on b is expected to leave exactly two babies, each with base 5 for
		// f_22276_, health 5 (a quarter of a fresh zombie's 20) and base .75 for f_22281_.
		for (Entity e : l.getAllEntities())
			if (e instanceof Zombie c && c.isBaby()) {
				babies++;
				assertEquals(5, c.m_21051_(f_22276_).m_22115_());
				assertEquals(5, c.m_21223_());
				assertEquals(.75, c.m_21051_(f_22281_).m_22115_());
			}
		assertEquals(2, babies);
		// Once the golem dies, no IronGolem may be left unremoved, so slime_split 2 adds no
		// golems.
		g.m_6469_(ds.generic(), 1000);
		assertEquals(0, l.getAllEntities().stream().filter(e -> e instanceof IronGolem && !e.isRemoved()).count());
	}
}
