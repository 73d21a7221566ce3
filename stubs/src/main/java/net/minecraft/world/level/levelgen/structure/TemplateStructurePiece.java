// Stand-in for the host, not the real code.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

// Plain: a piece whose template holds only data markers (name, world position).
public abstract class TemplateStructurePiece {
	private final List<Map.Entry<String, BlockPos>> dataMarkers = new ArrayList<>();

	public TemplateStructurePiece addDataMarker(String name, BlockPos pos) {
		dataMarkers.add(Map.entry(name, pos));
		return this;
	}

	// As structure placement does: each marker inside the box is handed to handleDataMarker.
	public void postProcess(ServerLevelAccessor level, RandomSource random, BoundingBox box) {
		for (Map.Entry<String, BlockPos> m : dataMarkers)
			if (box.isInside(m.getValue())) m_213704_(m.getKey(), m.getValue(), level, random, box);
	}

	protected abstract void m_213704_(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box);
}
