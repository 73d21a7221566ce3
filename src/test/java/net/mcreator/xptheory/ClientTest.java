/*
 * Client rendering and HUD tests for the mod's entity layers and its look-at tooltip. Each mob is
 * spawned on a server level, given its enchant count and ancient flag through an EntityExperience
 * cast, then copied into a client level. draw renders that copy through the entity render
 * dispatcher and keys the captured buffers by texture name, and passes turns one texture's vertex
 * count into a count of whole-model draws.
 */
package net.mcreator.xptheory;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.mcreator.xptheory.client.renderer.EnchanterRenderer;
import net.mcreator.xptheory.entity.EnchanterEntity;
import net.mcreator.xptheory.init.XpTheoryModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.SpellcasterIllager.IllagerSpell;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class ClientTest {
	static final String X = "xp_theory:textures/", GLINT = "minecraft:textures/misc/enchanted_glint_entity.png",
			SMALL = X + "entities/ancient_glint_small.png", ZOMBIE_EYE = X + "eyes/zombie_eye.png";
	final ServerLevel level = Host.level();
	final ClientLevel client = new ClientLevel();
	final Minecraft mc = Minecraft.m_91087_();

	// The client copy of a new server mob with this enchant level and ancient flag.
	@SuppressWarnings("unchecked")
	<T extends LivingEntity> T mob(EntityType<T> type, int enchant, boolean ancient) {
		T e = Host.spawn(level, type, 0, 0, 0);
		((EntityExperience) e).setEnchant(enchant);
		((EntityExperience) e).setAncient(ancient);
		// The unchecked cast is what the SuppressWarnings covers; the render tests draw this
		// client copy, not e.
		return (T) client.addEntity(e);
	}

	// Renders e through the dispatcher; what was drawn, by texture.
	Map<String, Buffer> draw(Entity e) {
		BufferSource b = new BufferSource();
		// 0xF000F0 is the packed light value with block and sky light both at 15.
		mc.getEntityRenderDispatcher().render(e, 0, 0, 0, 0, 0, new PoseStack(), b, 0xF000F0);
		Map<String, Buffer> m = new HashMap<>();
		b.buffers.forEach((t, v) -> m.put(String.valueOf(t.texture), v));
		return m;
	}

	// How many times e's model was drawn with this texture: its vertices over those of e's own (single) draw.
	int passes(Entity e, String texture) {
		Map<String, Buffer> d = draw(e);
		Buffer b = d.get(texture);
		// Integer division over the base buffer: 144 glint vertices over 24 base vertices gives 6
		// passes, and a texture never drawn gives 0 without dividing.
		return b == null ? 0 : b.vertices.size() / d.get(String.valueOf(mc.getEntityRenderDispatcher().getRenderer(e).m_5478_(e))).vertices.size();
	}

	String eye(EntityType<? extends LivingEntity> type) {
		// Draws a non-ancient mob at enchant 1 and returns the first texture path holding /eyes/,
		// or null when no eye layer was drawn.
		return draw(mob(type, 1, false)).keySet().stream().filter(t -> t.contains("/eyes/")).findFirst().orElse(null);
	}

	@Test
	void enchanterRenderer() {
		EnchanterEntity s = Host.spawn(level, XpTheoryModEntities.ENCHANTER.get(), 0, 0, 0);
		LivingEntity ally = Host.spawn(level, EntityType.f_20493_, 3, 0, 4);
		Entity e = client.addEntity(s);
		assertInstanceOf(EnchanterRenderer.class, mc.getEntityRenderDispatcher().getRenderer(e));
		Map<String, Buffer> d = draw(e);
		assertEquals(Set.of(X + "entities/enchantress.png"), d.keySet());
		assertFalse(d.get(X + "entities/enchantress.png").vertices.isEmpty());
		s.setIsCastingSpell(IllagerSpell.WOLOLO);
		s.setEnchantBeamTarget(ally);
		LivingEntity target = (LivingEntity) client.addEntity(ally);
		// Re-adding s refreshes the client copy so it carries the spell and beam target just set
		// on the server copy.
		d = draw(client.addEntity(s));
		assertFalse(d.get("minecraft:textures/atlas/blocks.png").vertices.isEmpty());
		assertEquals(8, d.get(X + "entities/enchanter_beam_transparent.png").vertices.size());
		target.m_21153_(0);
		// Once m_21153_(0) is applied to the client target, the copy fetched again by id through
		// m_6815_ draws no beam texture at all.
		assertFalse(draw(client.m_6815_(s.m_19879_())).containsKey(X + "entities/enchanter_beam_transparent.png"));
	}

	@Test
	void glintLayer() {
		// Glint passes are twice the enchant count, capped at 8: 3 gives 6 and 1 gives 2, while 4
		// and 9 both give 8; ancient alone gives none.
		assertEquals(6, passes(mob(EntityType.f_20501_, 3, false), GLINT));
		assertEquals(0, passes(mob(EntityType.f_20501_, 0, true), GLINT));
		LocalPlayer p = new LocalPlayer(client, "p");
		((EntityExperience) p).setEnchant(1);
		assertEquals(2, passes(p, GLINT));
		assertEquals(8, passes(mob(EntityType.f_20501_, 4, false), GLINT));
		assertEquals(8, passes(mob(EntityType.f_20501_, 9, false), GLINT));
	}

	@Test
	void auraLayer() {
		Zombie z = mob(EntityType.f_20501_, 0, true);
		// An ancient zombie is drawn once more with the small aura texture; enchant without
		// ancient, or invisibility, removes it.
		assertEquals(1, passes(z, SMALL));
		assertEquals(0, passes(mob(EntityType.f_20501_, 2, false), SMALL));
		z.setInvisible(true);
		assertEquals(0, passes(z, SMALL));
		// These four types take ancient_glint.png once in place of the small aura.
		for (EntityType<? extends LivingEntity> t : List.of(EntityType.f_20453_, EntityType.f_20518_, EntityType.IRON_GOLEM, EntityType.f_20456_)) {
			LivingEntity m = mob(t, 0, true);
			assertEquals(1, passes(m, X + "entities/ancient_glint.png"), t.toString());
			assertFalse(draw(m).containsKey(SMALL));
		}
	}

	@Test
	void eyeLayer() {
		// Enchant 1 or the ancient flag each draw the eye texture once; a mob with neither draws
		// none.
		assertEquals(1, passes(mob(EntityType.f_20501_, 1, false), ZOMBIE_EYE));
		assertEquals(1, passes(mob(EntityType.f_20501_, 0, true), ZOMBIE_EYE));
		assertEquals(0, passes(mob(EntityType.f_20501_, 0, false), ZOMBIE_EYE));
		assertEquals(ZOMBIE_EYE, eye(EntityType.f_20501_)); // xp_theory's by path, before othermod's
		assertEquals("othermod:textures/eyes/husk_eye.png", eye(EntityType.f_20458_)); // before the zombie group
		assertEquals(ZOMBIE_EYE, eye(EntityType.f_20562_)); // group
		assertEquals(X + "eyes/illager_eye.png", eye(EntityType.f_20493_));
		assertNull(eye(EntityType.SNOW_GOLEM));
		assertNull(eye(XpTheoryModEntities.ENCHANTER.get())); // a modded mob looks only in its namespace
	}

	// The overlays' tooltip lines, with their colours, while the player looks at the client copy of target.
	List<String> tooltip(Entity target, boolean crouch) {
		// Replaces the player and the f_91076_ field on the shared Minecraft instance, so each
		// call starts from the crouch state and target given.
		mc.f_91074_ = new LocalPlayer(client, "p");
		mc.f_91074_.setShiftKeyDown(crouch);
		mc.f_91076_ = target == null ? null : client.addEntity(target);
		GuiGraphics g = new GuiGraphics();
		mc.gui.render(g, 0);
		// Each line is flattened to its text plus its style colour, for example "Thorns II AQUA".
		return g.tooltips.stream().flatMap(List::stream).map(l -> l.getString() + " " + l.getStyle().getColor()).toList();
	}

	@Test
	void overlay() {
		List<ResourceLocation> ids = mc.gui.overlays.stream().map(Map.Entry::getKey).toList();
		// The tooltip overlay must come directly after the vanilla hotbar in the overlay order.
		assertEquals(ids.indexOf(new ResourceLocation("minecraft:hotbar")) + 1, ids.indexOf(new ResourceLocation("xp_theory:mob_enchant_tooltip")));
		EnchanterEntity z = Host.spawn(level, XpTheoryModEntities.ENCHANTER.get(), 0, 0, 0);
		((EntityExperience) z).addMobEnchant(new ResourceLocation("xp_theory:thorns"), 2);
		((EntityExperience) z).addMobEnchant(new ResourceLocation("xp_theory:quick"), 14);
		assertEquals(List.of("Enchanter WHITE", "Thorns II AQUA", "Quick XIV AQUA"), tooltip(z, true));
		((EntityExperience) z).setAncient(true);
		// Setting ancient switches the enchant lines from AQUA to GOLD while the name stays WHITE.
		assertEquals(List.of("Enchanter WHITE", "Thorns II GOLD", "Quick XIV GOLD"), tooltip(z, true));
		Zombie plain = Host.spawn(level, EntityType.f_20501_, 0, 0, 0);
		// No tooltip for a mob with no mob enchants, for one seen while not crouching, or when
		// nothing is looked at.
		assertEquals(List.of(), tooltip(plain, true));
		((EntityExperience) plain).addMobEnchant(new ResourceLocation("xp_theory:thorns"), 1);
		assertEquals(List.of(), tooltip(plain, false));
		assertEquals(List.of(), tooltip(null, true));
	}
}
