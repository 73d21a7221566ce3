// Stand-in for the host, not the real code.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.loading.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

// FML's part of the host: finds the mod through META-INF/mods.toml and fires the loading events in Forge's order.
public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static boolean started;
	private static Throwable failure;

	public static synchronized void load() {
		if (failure != null)
			throw new IllegalStateException("Mod loading failed earlier", failure);
		if (started)
			return;
		started = true;
		try {
			run();
		} catch (RuntimeException | Error e) {
			failure = e;
			throw e;
		}
	}

	private static void run() {
		Bootstrap.bootStrap();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Map<String, List<Class<?>>> mods = new LinkedHashMap<>();
		try {
			Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
			if (!tomls.hasMoreElements())
				throw new IllegalStateException("No META-INF/mods.toml on the class path");
			while (tomls.hasMoreElements())
				scan(tomls.nextElement(), mods);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot scan the mod", e);
		}
		mods.forEach(ModLoader::construct);
		mods.forEach((id, classes) -> classes.forEach(c -> {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(id)) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}));

		// made now so that their RegisterEvent comes: the mod names them only through their keys
		RegistryManager.ACTIVE.getRegistry(Registries.f_257015_);
		RegistryManager.ACTIVE.getRegistry(Registries.f_256982_);
		NewRegistryEvent newRegistries = new NewRegistryEvent();
		modBus.post(newRegistries);
		newRegistries.fill();
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.runEnqueuedWork();
		if (FMLEnvironment.dist == Dist.CLIENT)
			ClientModLoader.load(modBus);
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs())
			modBus.post(new BuildCreativeModeTabContentsEvent(tab));
	}

	// Loads, without initialising, each class under the class-path directory holding this mods.toml (the stand-in runs
	// from directories), except the stand-in's and the mixin packages' (Mixin refuses a mixin class loaded directly).
	private static void scan(URL toml, Map<String, List<Class<?>>> out) throws Exception {
		Path root = Path.of(toml.toURI()).getParent().getParent();
		String text = Files.readString(root.resolve("META-INF/mods.toml"));
		Matcher m = MOD_ID.matcher(text);
		if (!text.contains("[[mods]]") || !m.find(text.indexOf("[[mods]]")))
			throw new IllegalStateException("No [[mods]] modId in " + toml);
		List<String> skip = new ArrayList<>(List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/"));
		try (Stream<Path> files = Files.list(root)) {
			for (Path config : files.filter(p -> p.toString().endsWith(".mixins.json")).toList())
				skip.add(JsonParser.parseString(Files.readString(config)).getAsJsonObject().get("package").getAsString().replace('.', '/') + "/");
		}
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(p -> root.relativize(p).toString())
					.filter(n -> n.endsWith(".class") && !n.contains("-") && skip.stream().noneMatch(n::startsWith))
					.map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
		}
		List<Class<?>> classes = out.computeIfAbsent(m.group(1), k -> new ArrayList<>());
		// FML finds @Mod and subscriber classes from annotation data it reads while scanning mod
		// files, without loading them; here every class under the directory is loaded to check its
		// annotations.
		for (String name : names)
			classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
	}

	private static void construct(String modId, List<Class<?>> classes) {
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod == null || !mod.value().equals(modId))
				continue;
			try {
				c.getDeclaredConstructor().newInstance();
				return;
			} catch (InvocationTargetException e) { // the mod's own failure propagates as is
				// FML would wrap a failing mod constructor in its own mod loading error rather
				// than rethrow the cause.
				if (e.getCause() instanceof RuntimeException r) throw r;
				if (e.getCause() instanceof Error r) throw r;
				throw new IllegalStateException("Constructing " + c.getName() + " failed", e.getCause());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot construct " + c.getName(), e);
			}
		}
		throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
	}
}
