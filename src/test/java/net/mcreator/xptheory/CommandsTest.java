/*
 * Drives /enchant_mob apply and remove and /ancient through the shared server's dispatcher,
 * checking each run's result (1 on success, 0 on failure), the feedback text and colours recorded
 * on the source, the mob's attribute modifiers, permission levels, argument errors and tab
 * completion. The zombie helper names its mob Bob so feedback can be matched exactly.
 */
package net.mcreator.xptheory;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class CommandsTest {
	final ServerLevel level = Host.level();
	/**
	 * Permission level 2, which every command here accepts.
	 */
	final CommandSourceStack op = Host.source(level, 2);

	Zombie zombie() {
		Zombie z = Host.spawn(level, EntityType.f_20501_, 1, 0, 0);
		z.setCustomName(Component.m_237113_("Bob"));
		return z;
	}

	static int run(CommandSourceStack s, String cmd) { return Host.SERVER.runCommand(s, cmd); }

	/**
	 * Text of the newest message; throws on an empty list.
	 */
	static String last(List<Component> l) { return l.get(l.size() - 1).getString(); }

	static List<String> suggest(CommandSourceStack s, String in) {
		CommandDispatcher<CommandSourceStack> d = Host.SERVER.getCommands().getDispatcher();
		// Parses the partial input as this source, then blocks on the completion future for the
		// suggestion texts in order.
		return d.getCompletionSuggestions(d.parse(in, s)).join().getList().stream().map(Suggestion::getText).toList();
	}

	static ResourceLocation id(String path) { return new ResourceLocation("xp_theory", path); }

	@Test
	void applySetsLevelModifiersAndColouredFeedback() {
		Zombie z = zombie();
		EntityExperience xp = (EntityExperience) z;
		AttributeInstance dmg = z.m_21051_(Attributes.f_22281_);
		assertEquals(1, run(op, "/enchant_mob apply xp_theory:melee 3 @e[type=zombie,limit=1]"));
		// Melee at level 3 doubles f_22281_ over its base value.
		assertEquals(dmg.m_22115_() * 2, dmg.getValue(), 1e-9);
		Component msg = op.getSuccesses().get(0);
		assertEquals("Applied Melee III to Bob", msg.getString());
		// The first sibling holds the enchant name: AQUA here, GOLD once the mob is ancient.
		assertEquals(ChatFormatting.AQUA, msg.getSiblings().get(0).getStyle().getColor());

		xp.setAncient(true);
		// Applying again at level 2 replaces the level 3 entry instead of adding a second one, and
		// with the ancient flag the factor becomes 1.75.
		assertEquals(1, run(op, "enchant_mob apply xp_theory:melee 2 " + z.getUUID()));
		assertEquals(List.of(new MobEnchantInstance(id("melee"), 2)), xp.getMobEnchants());
		assertEquals(dmg.m_22115_() * 1.75, dmg.getValue(), 1e-9);
		msg = op.getSuccesses().get(1);
		assertEquals("Applied Melee II to Bob", msg.getString());
		assertEquals(ChatFormatting.GOLD, msg.getSiblings().get(0).getStyle().getColor());

		ExperienceOrb orb = new ExperienceOrb(level, 0, 0, 0, 5);
		level.m_7967_(orb);
		// An experience orb is not a living entity, so apply returns 0 and records a failure
		// message.
		assertEquals(0, run(op, "enchant_mob apply xp_theory:melee 1 " + orb.getUUID()));
		assertEquals("Entity must be a living entity", last(op.getFailures()));
	}

	@Test
	void removeDropsEnchantOrFailsWithoutIt() {
		Zombie z = zombie();
		EntityExperience xp = (EntityExperience) z;
		AttributeInstance armor = z.m_21051_(Attributes.f_22284_);
		xp.addMobEnchant(id("protection"), 1);
		xp.addMobEnchant(id("quick"), 1);
		assertEquals(1, run(op, "enchant_mob remove " + z.getUUID() + " xp_theory:protection"));
		assertEquals("Removed Protection from Bob", last(op.getSuccesses()));
		assertEquals(List.of(new MobEnchantInstance(id("quick"), 1)), xp.getMobEnchants());
		// Removing protection drops its entry and puts f_22284_ back to its base value.
		assertEquals(armor.m_22115_(), armor.getValue());
		assertEquals(.35, z.m_21051_(Attributes.f_22279_).getValue(), 1e-9); // quick's modifier stays

		// A second remove of the same enchant fails because the mob no longer has it.
		assertEquals(0, run(op, "enchant_mob remove " + z.getUUID() + " xp_theory:protection"));
		assertEquals("Entity does not have enchant Protection", last(op.getFailures()));
		ItemEntity item = Host.spawn(level, EntityType.ITEM, 0, 0, 0);
		assertEquals(0, run(op, "enchant_mob remove " + item.getUUID() + " xp_theory:quick"));
		assertEquals("Entity must be a living entity", last(op.getFailures()));
	}

	@Test
	void ancientSetsFlagButRefusesPlayersAndNonLiving() {
		Zombie z = zombie();
		assertEquals(1, run(op, "ancient @e[type=minecraft:zombie,limit=1] true"));
		assertEquals("Set Ancient to true for Bob", last(op.getSuccesses()));
		assertTrue(((EntityExperience) z).isAncient());
		assertEquals(1, run(op, "ancient " + z.getUUID() + " false"));
		assertFalse(((EntityExperience) z).isAncient());

		ServerPlayer alex = new ServerPlayer(level, "Alex");
		level.m_7967_(alex);
		// Players are refused by /ancient even at level 2, and their flag stays false.
		assertEquals(0, run(op, "ancient Alex true"));
		assertEquals("Player does not support Ancient state", last(op.getFailures()));
		assertFalse(((EntityExperience) alex).isAncient());

		ItemEntity item = Host.spawn(level, EntityType.ITEM, 0, 0, 0);
		assertEquals(0, run(op, "ancient " + item.getUUID() + " true"));
		assertEquals("Entity must be a living entity", last(op.getFailures()));
	}

	@Test
	void permissionLevels() {
		Zombie z = zombie();
		String apply = "enchant_mob apply xp_theory:quick 1 " + z.getUUID();
		// enchant_mob needs level 1 for both subcommands and ancient needs level 2; the refused
		// runs leave the mob untouched.
		assertEquals(0, run(op.withPermission(0), apply));
		assertEquals(0, run(op.withPermission(0), "enchant_mob remove " + z.getUUID() + " xp_theory:quick"));
		assertEquals(0, run(op.withPermission(1), "ancient " + z.getUUID() + " true"));
		assertTrue(((EntityExperience) z).getMobEnchants().isEmpty());
		assertFalse(((EntityExperience) z).isAncient());
		assertEquals(1, run(op.withPermission(1), apply));
		assertEquals(1, run(op.withPermission(1), "enchant_mob remove " + z.getUUID() + " xp_theory:quick"));
		assertEquals(1, run(op.withPermission(2), "ancient " + z.getUUID() + " true"));
	}

	@Test
	void mobEnchantArgumentErrors() {
		String uuid = " " + zombie().getUUID();
		// An id with no namespace reads as minecraft, so melee is unknown.
		run(op, "enchant_mob apply melee 1" + uuid);
		assertEquals("Unknown mob enchant: minecraft:melee", last(op.getFailures()));
		run(op, "enchant_mob apply xp_theory:nope 1" + uuid);
		assertEquals("Unknown mob enchant: xp_theory:nope", last(op.getFailures()));
		// The level argument has a minimum of 1, so 0 is a parse error and the command never runs.
		assertEquals(0, run(op, "enchant_mob apply xp_theory:melee 0" + uuid));
		assertTrue(last(op.getFailures()).startsWith("Integer must not be less than 1, found 0"));
		assertTrue(op.getSuccesses().isEmpty());
	}

	@Test
	void suggestions() {
		Zombie z = zombie();
		// Level suggestions run from 1 to the enchant's max: 2 for fire_aspect, 3 for thorns.
		assertEquals(List.of("1", "2"), suggest(op, "enchant_mob apply xp_theory:fire_aspect "));
		assertEquals(List.of("1", "2", "3"), suggest(op, "enchant_mob apply xp_theory:thorns "));
		assertEquals(List.of(), suggest(op, "enchant_mob remove " + z.getUUID() + " "));
		((EntityExperience) z).addMobEnchant(id("thorns"), 1);
		((EntityExperience) z).addMobEnchant(id("hearth"), 2);
		// remove suggests only the enchants the mob holds, in id order; with none it suggests
		// nothing.
		assertEquals(List.of("xp_theory:hearth", "xp_theory:thorns"), suggest(op, "enchant_mob remove " + z.getUUID() + " "));
		List<String> all = XPTheoryModMobEnchants.getRegistry().getKeys().stream().map(Object::toString).sorted().toList();
		// 19 mob enchants are registered, and apply suggests all of them sorted by id.
		assertEquals(19, all.size());
		assertEquals(all, suggest(op, "enchant_mob apply "));
	}
}
