// Stand-in for the host, not the real code.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ForgeSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;

	public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
		super(props);
		this.type = type;
	}

	// Used in the air: spawns the mob at the user's position (server only).
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (level.f_46443_)
			return InteractionResultHolder.m_19092_(stack, true);
		Mob mob = type.get().m_20615_(level);
		if (mob == null)
			return InteractionResultHolder.m_19100_(stack);
		// Vanilla eggs used in the air spawn only on a targeted liquid source; this one spawns at
		// the player's own position.
		mob.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
		if (level instanceof ServerLevelAccessor server)
			mob.m_6518_(server, level.m_6436_(mob.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		level.m_7967_(mob);
		stack.m_41774_(1);
		return InteractionResultHolder.m_19092_(stack, false);
	}
}
