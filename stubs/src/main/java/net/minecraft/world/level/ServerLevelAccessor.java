// Stand-in for the host, not the real code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor {
	ServerLevel m_6018_();
	boolean m_7967_(Entity entity);
	DifficultyInstance m_6436_(BlockPos pos);

	default void m_47205_(Entity entity) { m_7967_(entity); }
}
