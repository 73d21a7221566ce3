// Stand-in for the host, not the real code.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.net.URL;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

// The class path's assets/<namespace>/<path> as the one pack (the stand-in runs from class path directories).
public class ResourceManager {
	private final ClassLoader loader = ResourceManager.class.getClassLoader();
	private final Set<String> namespaces = new TreeSet<>(); // the directories under assets/

	public ResourceManager() {
		try {
			for (URL u : Collections.list(loader.getResources("assets")))
				for (File d : new File(u.toURI()).listFiles(File::isDirectory)) namespaces.add(d.getName());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Optional<Resource> m_213713_(ResourceLocation loc) {
		return Optional.ofNullable(loader.getResource("assets/" + loc.m_135827_() + "/" + loc.m_135815_())).map(Resource::new);
	}

	public Set<String> m_7187_() { return namespaces; }
}
