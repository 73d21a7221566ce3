// Stand-in for the host, not the real code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel() { super(true); }

	// Mirrors a server entity: a new one of its type with the same id, position, rotations, age and synched data.
	public Entity addEntity(Entity server) {
		Entity e = server.m_6095_().m_20615_(this);
		e.m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
		if (e instanceof LivingEntity l && server instanceof LivingEntity s) {
			l.f_20883_ = l.f_20884_ = s.f_20883_;
			l.f_20885_ = l.f_20886_ = s.f_20885_;
		}
		e.f_19797_ = server.f_19797_;
		e.m_20088_().assignValues(server.m_20088_().getNonDefaultValues());
		addEntity(server.m_19879_(), e);
		return e;
	}
}
