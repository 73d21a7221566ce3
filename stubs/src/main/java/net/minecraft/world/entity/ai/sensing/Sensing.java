// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.*;

// Plain: the stand-in world has no blocks, so line of sight is always clear.
public class Sensing {
	public boolean m_148306_(Entity entity) { return true; }
}
