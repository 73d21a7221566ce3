/*
 * Checks the mod as loaded: the first test looks up its entries in the live registries and checks
 * that LivingEntity carries EntityExperience; the second starts a separate server JVM with the
 * same agents and class path, types two commands into it and checks what it prints.
 */
package net.mcreator.xptheory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.Test;

class LoaderTest {
	private static ResourceLocation id(String path) {
		return new ResourceLocation("xp_theory", path);
	}

	@Test
	void loaderRegistersTheModAndTheAgentAppliesItsMixins() {
		assertNotNull(Host.SERVER);
		// LivingEntity belongs to Minecraft, so it can only be assignable to EntityExperience if
		// its class was changed as it loaded.
		assertTrue(EntityExperience.class.isAssignableFrom(LivingEntity.class));
		for (String item : List.of("enchanter_spawn_egg", "enhancing_book", "cleansing_book"))
			assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(id("enchanter")));
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(id("anima_conduit")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id("enchanter.ambient")));
		assertEquals(19, XPTheoryModMobEnchants.getRegistry().getValues().size());
		assertNotNull(RegistryManager.ACTIVE.getRegistry(Registries.f_257015_).getValue(id("mob_enchant_randomly")));
		assertNotNull(RegistryManager.ACTIVE.getRegistry(Registries.f_256982_).getValue(id("mob_enchant")));
	}

	@Test
	void consoleRunsTypedCommands() throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
		// Only -javaagent flags are carried into the child, so it gets this JVM's agents and class
		// path but none of its other options.
		for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments())
			if (arg.startsWith("-javaagent:"))
				command.add(arg);
		command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main"));
		Process console = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Commands with and without a leading slash must both run, and each line ends in a
		// newline.
		console.getOutputStream().write("summon minecraft:zombie 1 0 1\n/ancient @e[type=minecraft:zombie,limit=1] true\n".getBytes(StandardCharsets.UTF_8));
		console.getOutputStream().close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Output is drained before waitFor: stderr is merged into this stream, and a child left
		// writing to a full, unread pipe would block and never exit.
		console.getInputStream().transferTo(out);
		assertEquals(0, console.waitFor());
		String text = out.toString(StandardCharsets.UTF_8);
		assertTrue(text.contains("Summoned new Zombie"), text);
		assertTrue(text.contains("Set Ancient to true for Zombie"), text);
	}
}
