// Stand-in for the host, not the real code.
package net.minecraft.world.entity.raid;

import java.util.*;
import net.minecraft.world.entity.EntityType;

public class Raid {
	// Plain: only the raider types registered through create (Forge's extension point) are kept.
	public static final class RaiderType {
		private static final List<RaiderType> VALUES = new ArrayList<>();
		private final String name;
		private final EntityType<? extends Raider> entityType;
		private final int[] spawnsPerWave;

		private RaiderType(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
			this.name = name;
			this.entityType = entityType;
			this.spawnsPerWave = spawnsPerWave.clone();
		}

		public static RaiderType create(String name, EntityType<? extends Raider> entityType, int[] spawnsPerWave) {
			RaiderType t = new RaiderType(name, entityType, spawnsPerWave);
			VALUES.removeIf(o -> o.name.equals(name));
			VALUES.add(t);
			return t;
		}

		/**
		 * Unlike an enum's values(), which gives a fresh array, this gives a read-only view of the
		 * live list.
		 */
		public static List<RaiderType> values() { return Collections.unmodifiableList(VALUES); }

		public String getName() { return name; }

		public EntityType<? extends Raider> getEntityType() { return entityType; }

		public int[] getSpawnsPerWave() { return spawnsPerWave.clone(); }
	}
}
