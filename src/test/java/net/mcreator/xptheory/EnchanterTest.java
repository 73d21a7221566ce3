/*
 * Tests the Enchanter mob on a server level that records every entity event byte it broadcasts
 * into events. It covers the registered type, its attributes, raid wave counts, sounds and spawn
 * egg, then its tick-driven behaviour: picking an ally, beaming and enchanting it, the client book
 * animation, fleeing a close target, following allies, the ally rules and choice order, upgrading
 * versus adding enchants, and spawning beside woodland mansion warriors.
 */
package net.mcreator.xptheory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.*;
import com.google.gson.*;
import net.mcreator.xptheory.entity.EnchanterEntity;
import net.mcreator.xptheory.init.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.structures.WoodlandMansionPieces.WoodlandMansionPiece;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EnchanterTest {
	static { Host.SERVER.hashCode(); }
	final List<Byte> events = new ArrayList<>();
	final ServerLevel lv = new ServerLevel() {
		// Each byte is recorded before the normal handling runs.
		public void m_7605_(Entity e, byte b) { events.add(b); super.m_7605_(e, b); }
	};

	EnchanterEntity ench(double x) { return Host.spawn(lv, XpTheoryModEntities.ENCHANTER.get(), x, 0, 0); }

	<T extends Mob> T mob(EntityType<T> t, double x, LivingEntity target) {
		T m = Host.spawn(lv, t, x, 0, 0);
		m.setTarget(target);
		return m;
	}

	static EntityExperience xp(Object o) { return (EntityExperience) o; }

	@Test
	void typeAndSetup() throws Exception {
		EntityType<?> t = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("xp_theory:enchanter"));
		assertSame(XpTheoryModEntities.ENCHANTER.get(), t);
		assertEquals(MobCategory.MONSTER, t.getCategory());
		assertEquals(0.6f, t.getDimensions().width);
		assertEquals(1.95f, t.getDimensions().f_20378_);
		EnchanterEntity e = ench(0);
		double[] v = { 20, 4, 0.5, 16 };
		var a = List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22279_, Attributes.f_22277_);
		// Expected values, in order, for f_22276_, f_22281_, f_22279_ and f_22277_.
		for (int i = 0; i < 4; i++) assertEquals(v[i], e.m_21051_(a.get(i)).getValue());
		// raid rules: no buffs, never a captain
		e.m_7895_(5, true);
		assertTrue(e.m_21120_(InteractionHand.MAIN_HAND).isEmpty());
		assertFalse(e.m_7490_());
		Raid.RaiderType r = Raid.RaiderType.values().stream().filter(x -> x.getName().equals("enchanter")).findFirst().get();
		assertSame(t, r.getEntityType());
		// Eight waves: no enchanters in the first three, then one, one, two, two, two.
		assertArrayEquals(new int[] { 0, 0, 0, 1, 1, 2, 2, 2 }, r.getSpawnsPerWave());
		// sounds: registered, named in sounds.json, each with its .ogg
		var rm = Minecraft.m_91087_().m_91098_();
		JsonObject js = JsonParser.parseReader(new InputStreamReader(rm.m_213713_(new ResourceLocation("xp_theory:sounds.json")).get().open())).getAsJsonObject();
		for (var s : List.of(e.m_7515_(), e.m_7975_(null), e.m_5592_())) {
			ResourceLocation id = ForgeRegistries.SOUND_EVENTS.getKey(s);
			String f = js.getAsJsonObject(id.m_135815_()).getAsJsonArray("sounds").get(0).getAsString();
			// The sound name becomes a file path, so a name x:y is looked up as x:sounds/y.ogg.
			assertTrue(rm.m_213713_(new ResourceLocation(f.replace(":", ":sounds/") + ".ogg")).isPresent(), f);
		}
		// spawn egg
		ServerPlayer p = new ServerPlayer(lv, "p");
		new ItemStack(XpTheoryModItems.ENCHANTER_SPAWN_EGG.get()).use(lv, p, InteractionHand.MAIN_HAND);
		// Two enchanters: e plus the one the egg placed.
		assertEquals(2, lv.getAllEntities().stream().filter(x -> x instanceof EnchanterEntity).count());
	}

	@Test
	void enchantsAllyOverTicks() {
		LivingEntity v = Host.spawn(lv, EntityType.f_20492_, 0, 0, 10);
		EnchanterEntity e = ench(0);
		Vindicator a = mob(EntityType.f_20493_, 3, v);
		Host.tick(lv, 1);
		assertSame(a, e.getEnchantBeamTarget());
		// One tick is enough to pick the vindicator as beam target and to broadcast event byte 61
		// exactly once.
		assertEquals(List.of((byte) 61), events);
		ClientLevel cl = new ClientLevel();
		Entity ca = cl.addEntity(a);
		EnchanterEntity c = (EnchanterEntity) cl.addEntity(e);
		// On the client the beam target resolves to the client copy of the ally, not the server
		// entity.
		assertSame(ca, c.getEnchantBeamTarget());
		for (int i = 0; i < 10; i++) cl.tick();
		// After ten client ticks with a target the book is fully open.
		assertEquals(1f, c.getBookOpen(1));
		Host.tick(lv, 30);
		assertEquals(3.0, e.m_21563_().m_24969_()); // looks at the ally, not at the target
		// Enchanting completes between 31 and 41 ticks of beaming: not done after 31, done with
		// one level 1 enchant after 41, and the beam then clears.
		assertFalse(xp(a).isEnchanted());
		Host.tick(lv, 10);
		var m = xp(a).getMobEnchants();
		assertEquals(1, m.size());
		assertEquals(1, m.get(0).level());
		assertEquals(1, xp(a).getEnchant()); // its enchant count rises to its number of enchants
		assertNull(e.getEnchantBeamTarget());
		Host.tick(lv, 20);
		// Copies the server's non-default synced values onto the client copy so it sees the
		// cleared target; the book then closes over ten ticks.
		c.m_20088_().assignValues(e.m_20088_().getNonDefaultValues());
		assertNull(c.getEnchantBeamTarget());
		for (int i = 0; i < 10; i++) cl.tick();
		assertEquals(0f, c.getBookOpen(1));
	}

	@Test
	void avoidsCloseTarget() {
		LivingEntity v = Host.spawn(lv, EntityType.f_20492_, 3, 0, 0);
		EnchanterEntity e = ench(0);
		e.m_217043_().setSeed(0x9E3779B97F4A7C15L);
		Host.tick(lv, 1);
		assertEquals(1.0, e.m_21573_().getSpeedModifier()); // sprints inside 7 blocks
		Host.tick(lv, 40);
		// After 40 more ticks m_20280_ to the target is above 36; the message shows the value on
		// failure.
		assertTrue(e.m_20280_(v) > 36, "" + e.m_20280_(v));
	}

	@Test
	void followsAllyWithSameTarget() {
		LivingEntity v = Host.spawn(lv, EntityType.f_20492_, 0, 0, 15);
		mob(EntityType.f_20501_, -20, null);
		EnchanterEntity e = ench(0);
		// Within 8 ticks the enchanter moves toward the zombie that has a target, not the idle one
		// at -20.
		mob(EntityType.f_20501_, 20, v);
		Host.tick(lv, 8);
		assertTrue(e.m_20185_() > 2, "" + e.m_20185_());
	}

	@Test
	void allyRules() {
		LivingEntity v = Host.spawn(lv, EntityType.f_20492_, 0, 0, 30);
		EnchanterEntity e = ench(0);
		e.setTarget(v);
		Vindicator i = mob(EntityType.f_20493_, 30, null);
		// m_7307_ holds for itself, for a vindicator without a target and for a zombie sharing its
		// target; a zombie targeting that vindicator, or targeting nothing, is not an ally, with
		// or without the enchanter's own target.
		assertTrue(e.m_7307_(e));
		assertTrue(e.m_7307_(i));
		assertTrue(e.m_7307_(mob(EntityType.f_20501_, 30, v)));
		assertFalse(e.m_7307_(mob(EntityType.f_20501_, 30, i)));
		Zombie none = mob(EntityType.f_20501_, 30, null);
		assertFalse(e.m_7307_(none));
		e.setTarget(null);
		assertFalse(e.m_7307_(none));
	}

	@Test
	void allyChoice() {
		LivingEntity v = Host.spawn(lv, EntityType.f_20492_, 0, 0, 10);
		EnchanterEntity e = ench(0);
		Vindicator near = mob(EntityType.f_20493_, 4, v), far = mob(EntityType.f_20493_, 8, v);
		// Distractors: a second enchanter with the same target, a vindicator attacking near, and
		// one moved to z -18.
		ench(1).setTarget(v);
		mob(EntityType.f_20493_, 2, near);
		mob(EntityType.f_20493_, 0, v).setPos(0, 0, -18);
		xp(near).addMobEnchant(new ResourceLocation("xp_theory:melee"), 1);
		Host.tick(lv, 1);
		assertSame(far, e.getEnchantBeamTarget()); // unenchanted first
		Host.tick(lv, 120);
		assertSame(near, e.getEnchantBeamTarget()); // then the nearest
	}

	static Map<ResourceLocation, Integer> levels(Object m) {
		Map<ResourceLocation, Integer> r = new HashMap<>();
		// A later entry with the same id overwrites an earlier one.
		xp(m).getMobEnchants().forEach(i -> r.put(i.id(), i.level()));
		return r;
	}

	static int sum(Map<?, Integer> m) { return m.values().stream().mapToInt(i -> i).sum(); }

	@Test
	void enchantedAllyGetsNewOrUpgrade() {
		List<Vindicator> up = new ArrayList<>(), max = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			LivingEntity v = Host.spawn(lv, EntityType.f_20492_, i * 50, 0, 10);
			// Setups are 50 blocks apart with a different seed each; every third ally (20 of 60)
			// starts at fire_aspect 2, the other 40 at melee 1.
			ench(i * 50).m_217043_().setSeed(i * 0x9E3779B97F4A7C15L);
			Vindicator a = mob(EntityType.f_20493_, i * 50 + 3, v);
			xp(a).addMobEnchant(new ResourceLocation(i % 3 == 0 ? "xp_theory:fire_aspect" : "xp_theory:melee"), i % 3 == 0 ? 2 : 1);
			(i % 3 == 0 ? max : up).add(a);
		}
		// 45 ticks covers one full beam and enchant.
		Host.tick(lv, 45);
		for (Vindicator a : max) // fire_aspect is at its max (2): a new one instead, never fire_aspect again
			assertEquals(List.of(2, 3, 2), List.of(levels(a).size(), sum(levels(a)), levels(a).get(new ResourceLocation("xp_theory:fire_aspect"))));
		long news = up.stream().filter(a -> levels(a).size() == 2).count();
		for (Vindicator a : up) assertEquals(2, sum(levels(a))); // melee 1 -> 2, or a new one at 1
		assertTrue(news >= 3 && news <= 20, "" + news); // a quarter of 40
	}

	@Test
	void mansionWarriorMaySpawnEnchanter() {
		for (long seed : new long[] { 31337, 1 }) {
			ServerLevel l = Host.level();
			new WoodlandMansionPiece(new BlockPos(0, 0, 0)).addDataMarker("Warrior", new BlockPos(5, 1, 7)).addDataMarker("Warrior", new BlockPos(9, 1, 9))
					.postProcess(l, RandomSource.create(seed), new BoundingBox(0, 0, 0, 16, 16, 16));
			var all = l.getAllEntities();
			assertEquals(2, all.stream().filter(x -> x instanceof Vindicator).count());
			var en = all.stream().filter(x -> x instanceof EnchanterEntity).map(x -> (EnchanterEntity) x).toList();
			assertEquals(seed == 1 ? 0 : 1, en.size()); // seed 1 rolls 0.73, then 0.10: the chance is used up
			for (EnchanterEntity x : en) {
				Entity f = all.stream().filter(y -> y instanceof Vindicator).findFirst().get();
				// The enchanter stands on the first marker's block centred in x and z, with the
				// same m_146908_ and m_146909_ as the first vindicator found.
				assertEquals(List.of(5.5, 1.0, 7.5, f.m_146908_(), f.m_146909_()), List.of(x.m_20185_(), x.m_20186_(), x.m_20189_(), x.m_146908_(), x.m_146909_()));
				assertTrue(x.isPersistenceRequired());
			}
		}
	}
}
