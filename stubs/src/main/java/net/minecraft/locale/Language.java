// Stand-in for the host, not the real code.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.*;

// en_us from each namespace's lang/en_us.json in the class path's assets; an unknown key shows as itself
public class Language {
	private static Language instance;
	private final Map<String, String> storage;

	private Language(Map<String, String> storage) { this.storage = storage; }
	public String getOrDefault(String key) { return storage.getOrDefault(key, key); }

	/**
	 * Built once, English only; the game's instance changes with the chosen language.
	 */
	public static synchronized Language getInstance() {
		if (instance != null) return instance;
		Map<String, String> map = new HashMap<>();
		ResourceManager resources = new ResourceManager();
		try {
			for (String ns : resources.m_7187_()) {
				Optional<Resource> lang = resources.m_213713_(new ResourceLocation(ns, "lang/en_us.json"));
				if (lang.isPresent()) try (Reader r = new InputStreamReader(lang.get().open(), StandardCharsets.UTF_8)) {
					JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read the lang files", e);
		}
		return instance = new Language(map);
	}
}
