/*
 * Tests the enhancing book, the cleansing book, anvil merging, creative tab contents and enchanter
 * loot, using the mob enchant registry objects imported statically from XPTheoryModMobEnchants.
 * Books are built by EnhancingBookItem.create, read back through their tooltip text or their first
 * StoredEnchantments entry, and given to a player with hold before being used on the player or on
 * a zombie.
 */
package net.mcreator.xptheory;

import static net.mcreator.xptheory.XPTheoryModMobEnchants.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import com.google.gson.JsonParser;
import net.mcreator.xptheory.init.*;
import net.mcreator.xptheory.item.EnhancingBookItem;
import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ItemsTest {
	/**
	 * The shared server's overworld, used by the anvil and loot tests.
	 */
	static final ServerLevel L = Host.SERVER.overworld();

	static ItemStack book(RegistryObject<MobEnchant> e, int lvl) { return EnhancingBookItem.create(e.get(), lvl); }

	static EntityExperience x(Object e) { return (EntityExperience) e; }

	static String tip(ItemStack s) { return s.getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList().toString(); }

	/**
	 * 10 is the NBT compound type id, so this reads the first stored enchant compound.
	 */
	static CompoundTag st(ItemStack s) { return s.m_41783_().m_128437_("StoredEnchantments", 10).m_128728_(0); }

	static <P extends Player> P hold(ServerLevel l, P p, ItemStack s) {
		// With a null level the player is only given the item, not added to a world.
		if (l != null) l.m_7967_(p);
		p.setItemInHand(MAIN_HAND, s);
		return p;
	}

	@Test
	void enhancingBook() {
		ServerLevel l = Host.level();
		Zombie z = Host.spawn(l, EntityType.f_20501_, 1, 0, 0);
		ServerPlayer p = hold(l, new ServerPlayer(l, "p"), book(MELEE, 2));
		// Using melee 2 on a zombie applies it, consumes the book and plays one sound.
		assertTrue(p.interactOn(z, MAIN_HAND).consumesAction());
		assertEquals(2, x(z).getMobEnchantLevel(MELEE.getId()));
		assertTrue(p.m_21120_(MAIN_HAND).isEmpty());
		assertEquals(List.of(SoundEvents.f_11887_), l.getPlayedSounds());
		ItemStack s = book(QUICK, 3);
		assertEquals("[Enhancing Book, Quick III]", tip(s));
		assertTrue(s.hasFoil());
		hold(null, p, s);
		// Used in the air, the book applies to its holder; on a client level the level is applied
		// but no sound plays.
		s.use(l, p, MAIN_HAND);
		assertEquals(3, x(p).getMobEnchantLevel(QUICK.getId()));
		assertEquals(0, s.getCount());
		ClientLevel c = new ClientLevel();
		LocalPlayer lp = hold(null, new LocalPlayer(c, "c"), book(QUICK, 1));
		lp.m_21120_(MAIN_HAND).use(c, lp, MAIN_HAND);
		assertEquals(1, x(lp).getMobEnchantLevel(QUICK.getId()));
		assertTrue(c.getPlayedSounds().isEmpty());
	}

	@Test
	void enhancingBookRefusals() {
		ServerLevel l = Host.level();
		Zombie z = Host.spawn(l, EntityType.f_20501_, 1, 0, 0);
		x(z).addMobEnchant(MELEE.getId(), 2);
		ServerPlayer p = hold(l, new ServerPlayer(l, "p"), book(MELEE, 2));
		// A book not above the mob's current level is refused with a red chat message and is kept.
		assertFalse(p.interactOn(z, MAIN_HAND).consumesAction());
		assertEquals(1, p.m_21120_(MAIN_HAND).getCount());
		Component m = p.getClientMessages().get(0);
		assertEquals(ChatFormatting.RED, m.getStyle().getColor());
		assertTrue(m.getString().contains("equal or higher"));
		ItemStack unknown = book(MELEE, 2), zero = book(MELEE, 0);
		st(unknown).m_128359_("id", "xp_theory:nope");
		// A blank book, one whose id names no enchant, and one at level 0 all do nothing when
		// used; only the level 0 book still shows the foil.
		for (ItemStack s : List.of(new ItemStack(XpTheoryModItems.ENHANCING_BOOK.get()), unknown, zero)) {
			hold(null, p, s);
			s.use(l, p, MAIN_HAND);
			p.interactOn(z, MAIN_HAND);
			assertEquals(1, s.getCount());
			assertEquals("[Enhancing Book]", tip(s));
			assertEquals(s == zero, s.hasFoil());
		}
		assertTrue(x(p).getMobEnchants().isEmpty());
		assertEquals(2, x(z).getMobEnchantLevel(MELEE.getId()));
		assertTrue(l.getPlayedSounds().isEmpty());
	}

	@Test
	void cleansingBook() {
		ServerLevel l = Host.level();
		Zombie z = Host.spawn(l, EntityType.f_20501_, 1, 0, 0);
		List<Byte> events = new ArrayList<>();
		ItemStack c = new ItemStack(XpTheoryModItems.CLEANSING_BOOK.get());
		ServerPlayer p = hold(l, new ServerPlayer(l, "p") {
			public void handleEntityEvent(byte b) { events.add(b); }
		}, c);
		// A cleansing book on a mob or holder without enchants is not used up and takes no damage.
		assertFalse(p.interactOn(z, MAIN_HAND).consumesAction());
		c.use(l, p, MAIN_HAND);
		assertEquals(0, c.m_41773_());
		for (int i = 1; i <= 4; i++) {
			x(i < 4 ? z : p).addMobEnchant(MELEE.getId(), 1);
			x(i < 4 ? z : p).addMobEnchant(QUICK.getId(), 2);
			if (i < 4) p.interactOn(z, MAIN_HAND);
			else c.use(l, p, MAIN_HAND);
			assertTrue(x(z).getMobEnchants().isEmpty() && x(p).getMobEnchants().isEmpty());
			// Each cleanse adds one damage, 1 to 3 on the zombie; the fourth, on the holder,
			// empties the stack, the reading drops to 0, and the player sees event byte 47 once.
			assertEquals(i < 4 ? i : 0, c.m_41773_());
		}
		assertTrue(c.isEmpty());
		assertEquals(List.of((byte) 47), events);
		assertFalse(x(z).isEnchanted()); // and the cleansed enchants' modifiers are gone
		AttributeInstance dmg = z.m_21051_(Attributes.f_22281_), speed = z.m_21051_(Attributes.f_22279_);
		assertEquals(List.of(dmg.m_22115_(), speed.m_22115_()), List.of(dmg.getValue(), speed.getValue()));
	}

	static AnvilMenu anvil(ItemStack a, ItemStack b) {
		AnvilMenu m = new AnvilMenu(new ServerPlayer(L, "a"));
		m.setItem(0, a);
		m.setItem(1, b);
		return m;
	}

	@Test
	void anvil() {
		AnvilMenu m = anvil(book(GRAVITAL, 1), book(GRAVITAL, 1));
		assertEquals("[Enhancing Book, Gravital II]", tip(m.getResult()));
		assertEquals(4, m.getCost());
		assertEquals(1, m.getMaterialCost());
		m = anvil(book(THORNS, 3), book(THORNS, 2));
		// Unequal levels keep the higher, Thorns III, for cost 3.
		assertEquals("[Enhancing Book, Thorns III]", tip(m.getResult()));
		assertEquals(3, m.getCost());
		// No result for two Gravital II books, for different enchants, or for a non-book left
		// item.
		assertTrue(anvil(book(GRAVITAL, 2), book(GRAVITAL, 2)).getResult().isEmpty());
		assertTrue(anvil(book(MELEE, 1), book(QUICK, 1)).getResult().isEmpty());
		assertTrue(anvil(new ItemStack(Items.IRON_SWORD), book(QUICK, 1)).getResult().isEmpty());
	}

	@Test
	void creativeTab() {
		List<String> tab = new ArrayList<>(), search = new ArrayList<>();
		for (var key : CreativeModeTabs.allTabs()) {
			var ev = new BuildCreativeModeTabContentsEvent(key);
			// Posts the build event for every tab on the mod bus and gathers what the mod's
			// listener adds to the tab and to search.
			FMLJavaModLoadingContext.get().getModEventBus().post(ev);
			ev.getParentEntries().forEach(s -> tab.add(tip(s)));
			ev.getSearchEntries().forEach(s -> search.add(tip(s)));
		}
		Collection<MobEnchant> all = getRegistry().getValues();
		assertEquals("[Cleansing Book]", tab.get(0));
		// The tab shows the cleansing book first, then one book per mob enchant (Melee IV, not
		// Melee I); search lists every level of every enchant plus the cleansing book.
		assertEquals(all.size() + 1, tab.size());
		assertEquals(all.stream().mapToInt(MobEnchant::getMaxLevel).sum() + 1, search.size());
		assertTrue(tab.contains("[Enhancing Book, Melee IV]") && search.contains("[Enhancing Book, Melee IV]"));
		assertTrue(search.contains("[Enhancing Book, Melee I]") && !tab.contains("[Enhancing Book, Melee I]"));
	}

	@Test
	void enchanterLoot() {
		LootTable t = LootTable.load(new ResourceLocation("xp_theory", "entities/enchanter"));
		LootContext ctx = new LootContext(RandomSource.create(7), L, null);
		Map<String, Integer> n = new HashMap<>();
		Set<String> seen = new HashSet<>();
		// 600 rolls from seed 7 must stay within each enchant's level range and reach both ends
		// for melee.
		for (int i = 0; i < 600; i++) {
			CompoundTag e = st(t.getRandomItems(ctx).get(0));
			int lvl = e.m_128448_("lvl");
			assertTrue(lvl >= 1 && lvl <= getRegistry().getValue(new ResourceLocation(e.m_128461_("id"))).getMaxLevel());
			n.merge(e.m_128461_("id"), 1, Integer::sum);
			seen.add(e.m_128461_("id") + lvl);
		}
		assertTrue(seen.containsAll(List.of("xp_theory:melee1", "xp_theory:melee4", "xp_theory:bombastic1")));
		// Melee must come up more than three times as often as gravital.
		assertTrue(n.get("xp_theory:melee") > 3 * n.get("xp_theory:gravital"));
		ServerLevel l = Host.level();
		// After m_6469_ with 1000 generic damage the level holds exactly one dropped item, a
		// foiled enhancing book.
		Host.spawn(l, XpTheoryModEntities.ENCHANTER.get(), 0, 0, 0).m_6469_(l.damageSources().generic(), 1000);
		List<ItemStack> drops = l.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(d -> ((ItemEntity) d).getItem()).toList();
		assertEquals(1, drops.size());
		assertTrue(drops.get(0).m_41720_() instanceof EnhancingBookItem && drops.get(0).hasFoil());
		ItemStack sword = LootTable.parse(JsonParser.parseString("{pools:[{rolls:1,entries:[{type:'item',name:'iron_sword',"
				+ "functions:[{function:'xp_theory:mob_enchant_randomly'}]}]}]}").getAsJsonObject()).getRandomItems(ctx).get(0);
		assertSame(Items.IRON_SWORD, sword.m_41720_());
		// mob_enchant_randomly leaves a non-book item unchanged, with no tag added.
		assertNull(sword.m_41783_());
	}
}
