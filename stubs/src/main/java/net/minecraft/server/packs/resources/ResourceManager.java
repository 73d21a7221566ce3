// Stand-in for the host, not the real code.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.net.URL;
import java.util.*;
import java.util.jar.JarFile;
import net.minecraft.resources.ResourceLocation;

// The class path's assets/<namespace>/<path> as the one pack.
public class ResourceManager {
	private final ClassLoader loader = ResourceManager.class.getClassLoader();
	private Set<String> namespaces;

	public Optional<Resource> m_213713_(ResourceLocation loc) {
		return Optional.ofNullable(loader.getResource("assets/" + loc.m_135827_() + "/" + loc.m_135815_())).map(u -> new Resource(loc.m_135827_(), u));
	}

	// The directories under assets/ in each class path directory or jar; scanned once.
	public synchronized Set<String> m_7187_() {
		if (namespaces == null) try {
			namespaces = new TreeSet<>();
			for (URL u : Collections.list(loader.getResources("assets"))) {
				String p = u.getPath();
				if (u.getProtocol().equals("file")) for (File d : new File(u.toURI()).listFiles(File::isDirectory)) namespaces.add(d.getName());
				else try (JarFile jar = new JarFile(new File(new URL(p.substring(0, p.indexOf("!/"))).toURI()))) {
					jar.stream().map(e -> e.getName().split("/")).filter(s -> s.length > 1 && s[0].equals("assets")).forEach(s -> namespaces.add(s[1]));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return namespaces;
	}
}
