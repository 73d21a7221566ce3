// Stand-in for the host, not the real code.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.util.*;

// en_us from every assets/*/lang/en_us.json on the class path; an unknown key shows as itself
public class Language {
	private static Language instance;
	private final Map<String, String> storage;

	public Language(Map<String, String> storage) { this.storage = storage; }
	public String getOrDefault(String key) { return storage.getOrDefault(key, key); }
	public boolean has(String key) { return storage.containsKey(key); }

	public static synchronized Language getInstance() {
		if (instance != null) return instance;
		Map<String, String> map = new HashMap<>();
		try {
			for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				List<InputStream> files = new ArrayList<>();
				if (url.openConnection() instanceof JarURLConnection jar) {
					for (var e : Collections.list(jar.getJarFile().entries()))
						if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) files.add(jar.getJarFile().getInputStream(e));
				} else for (File dir : new File(url.toURI()).listFiles()) {
					if (new File(dir, "lang/en_us.json").isFile()) files.add(new FileInputStream(new File(dir, "lang/en_us.json")));
				}
				for (InputStream in : files) try (Reader r = new InputStreamReader(in, "UTF-8")) {
					JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not read the lang files", e);
		}
		return instance = new Language(map);
	}
}
