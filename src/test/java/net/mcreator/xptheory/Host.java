package net.mcreator.xptheory;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/**
 * The stand-in host as the tests reach it: one server (which loads the mod through the loader) for
 * the whole run, and a fresh level for each test.
 */
final class Host {
	/**
	 * One server for the whole run; building it loads the mod.
	 */
	static final MinecraftServer SERVER = new MinecraftServer();

	static ServerLevel level() {
		return new ServerLevel();
	}

	/** Creates the entity and adds it to the level, as the host does for a mob it places. */
	static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level);
		entity.m_7678_(x, y, z, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	static CommandSourceStack source(ServerLevel level, int permission) {
		// A source at the origin, with no entity and the given permission level.
		return new CommandSourceStack(SERVER, level, Vec3.ZERO, null, permission, "test");
	}

	static void tick(ServerLevel level, int ticks) {
		// Runs level.tick() that many times; 0 or less runs none.
		for (int i = 0; i < ticks; i++)
			level.tick();
	}
}
