/*
 * Checks who takes experience orbs: a zombie stores an orb's value after its gear is repaired, a
 * nearer player keeps the orb, and anima_conduit spends orbs on healing before xp. Two helpers
 * place orbs and players on the x axis.
 */
package net.mcreator.xptheory;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.xptheory.init.XpTheoryModEnchantments;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class OrbsTest {
	static ExperienceOrb orb(ServerLevel l, double x, int value) {
		ExperienceOrb o = new ExperienceOrb(l, x, 0, 0, value);
		l.m_7967_(o);
		return o;
	}

	static ServerPlayer player(ServerLevel l, double x) {
		ServerPlayer p = new ServerPlayer(l, "p");
		p.setPos(x, 0, 0);
		l.m_7967_(p);
		return p;
	}

	@Test
	void mobAbsorbsOrbAndMends() {
		ServerLevel l = Host.level();
		Zombie z = Host.spawn(l, EntityType.f_20501_, 0, 0, 0);
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		sword.enchant(Enchantments.f_44962_, 1);
		sword.m_41721_(10);
		z.setItemSlot(EquipmentSlot.MAINHAND, sword);
		ExperienceOrb o = orb(l, 3, 7), far = orb(l, -9, 5);
		// Two merged copies of 7, expected to be taken one per tick.
		o.f_147072_ = 2;
		for (int i = 0; i < 100 && sword.m_41773_() > 0; i++)
			l.tick();
		assertTrue(o.m_20280_(z) < 4);
		// Of the first 7, 5 repaired the sword's 10 points and 2 were stored; the second copy adds
		// all 7, making 9.
		assertEquals(2, ((EntityExperience) z).getXp());
		assertEquals(1, o.f_147072_);
		assertFalse(o.isRemoved());
		l.tick();
		assertEquals(9, ((EntityExperience) z).getXp());
		assertTrue(o.isRemoved());
		Host.tick(l, 100);
		assertFalse(far.isRemoved());
		assertEquals(9, ((EntityExperience) z).getXp());
	}

	@Test
	void playerNearOrbKeepsPriority() {
		ServerLevel l = Host.level();
		Zombie z = Host.spawn(l, EntityType.f_20501_, 2, 0, 0);
		ServerPlayer p = player(l, -1);
		ExperienceOrb o = orb(l, 0, 5);
		// The player at -1 is nearer the orb at 0 than the zombie at 2 and takes all 5.
		Host.tick(l, 100);
		assertTrue(o.isRemoved());
		assertEquals(5, p.totalExperience);
		assertEquals(0, ((EntityExperience) z).getXp());
	}

	@Test
	void animaConduit() {
		// {damage taken, health after, xp gained, merged orbs}
		for (float[] c : new float[][] {{10, 14, 0, 1}, {1, 20, 0, 1}, {0, 20, 10, 1}, {3, 20, 10, 2}}) {
			// Each row has its own level. Row one: an orb of 10 restores 4 of the 10 lost and
			// gives no xp. Row two: it is spent though only 1 was missing. Row three: at full
			// health all 10 becomes xp. Row four: the first of 2 copies covers the 3 missing, the
			// second gives 10 xp.
			ServerLevel l = Host.level();
			ServerPlayer p = player(l, 0);
			ItemStack chest = new ItemStack(Items.DIAMOND_CHESTPLATE);
			chest.enchant(XpTheoryModEnchantments.ANIMA_CONDUIT.get(), 2);
			p.setItemSlot(EquipmentSlot.CHEST, chest);
			if (c[0] > 0)
				p.m_6469_(l.damageSources().generic(), c[0]);
			ExperienceOrb o = orb(l, 0.5, 10);
			o.f_147072_ = (int) c[3];
			Host.tick(l, 5);
			assertTrue(o.isRemoved());
			assertEquals(c[1], p.m_21223_());
			assertEquals((int) c[2], p.totalExperience);
		}
	}
}
