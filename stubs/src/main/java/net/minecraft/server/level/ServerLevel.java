// Stand-in for the host, not the real code.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel() { super(false); }

	@Override
	public ServerLevel m_6018_() { return this; }
}
