// Stand-in for the host, not the real code.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.*;

public class WoodlandMansionPieces {
	public static class WoodlandMansionPiece extends TemplateStructurePiece {
		// The origin places nothing: the markers carry world positions.
		public WoodlandMansionPiece(BlockPos origin) {}

		// Mixin target (WoodlandMansionPiecesMixin): 'list' must stay the first local, live at the m_47205_ call.
		@Override
		protected void m_213704_(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
			List<Mob> list = new ArrayList<>();
			// Other marker names do nothing here, unlike Minecraft, which also fills chests.
			if (name.equals("Mage")) list.add(EntityType.f_20568_.m_20615_(level.m_6018_()));
			else if (name.equals("Warrior")) list.add(EntityType.f_20493_.m_20615_(level.m_6018_()));
			else return;
			for (Mob mob : list) {
				if (mob == null) continue;
				mob.m_21530_();
				mob.m_7678_(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
				mob.m_6518_(level, level.m_6018_().m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
				level.m_47205_(mob);
			}
		}
	}
}
