// Stand-in for the host, not the real code.
package net.minecraft.server;

public class Bootstrap {
	private static boolean done;

	// Runs the static initializers of the vanilla constant holders, which register their constants.
	public static synchronized void bootStrap() {
		// This only loads these classes, unlike vanilla's much fuller bootstrap.
		if (done) return;
		done = true;
		try {
			for (String c : ("world.entity.ai.attributes.Attributes sounds.SoundEvents world.effect.MobEffects world.entity.EntityType "
					+ "world.item.enchantment.Enchantments world.item.Items world.entity.ai.attributes.DefaultAttributes").split(" "))
				Class.forName("net.minecraft." + c);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
