// Stand-in for the host, not the real code.
package net.minecraft.resources;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.*;

import net.minecraft.network.chat.Component;

public class ResourceLocation {
	private final String namespace, path;

	// "ns:path"; no colon (or nothing before it) means namespace "minecraft".
	public ResourceLocation(String id) {
		this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]*"))
			throw new ResourceLocationException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
		if (!path.matches("[a-z0-9/._-]*"))
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation m_135820_(String id) {
		try {
			return new ResourceLocation(id);
		} catch (ResourceLocationException e) {
			return null;
		}
	}

	// Reads the characters allowed in ids, then parses them.
	public static ResourceLocation m_135818_(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && String.valueOf(reader.peek()).matches("[a-z0-9_:/.-]")) reader.skip();
		ResourceLocation id = m_135820_(reader.getString().substring(start, reader.getCursor()));
		if (id != null) return id;
		reader.setCursor(start);
		// The error text is the literal "Invalid ID" in this stub, whereas Minecraft reports a
		// translated message.
		throw new SimpleCommandExceptionType(Component.m_237113_("Invalid ID")).createWithContext(reader);
	}

	public String m_135827_() { return namespace; }
	public String m_135815_() { return path; }
	public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	public String toString() { return namespace + ":" + path; }
}
