// Stand-in for the host, not the real code.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final String name;
	public int totalExperience;
	private final List<Component> clientMessages = new ArrayList<>();

	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1);
	}

	public String getScoreboardName() { return name; }
	@Override
	public Component m_7755_() { return Component.m_237113_(name); }

	/**
	 * Recorded for reading back, while vanilla sends it to the client's chat or action bar.
	 */
	public void m_5661_(Component message, boolean actionBar) { clientMessages.add(message); }
	public List<Component> getClientMessages() { return clientMessages; }

	/**
	 * Only the total moves here, while vanilla also updates level, progress and score.
	 */
	public void giveExperiencePoints(int xp) { totalExperience = Math.max(0, totalExperience + xp); }

	// The target answers first; otherwise a living target gets the held item used on it.
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		InteractionResult r = entity.interact(this, hand);
		if (r.consumesAction()) return r;
		ItemStack stack = m_21120_(hand);
		if (!stack.isEmpty() && entity instanceof LivingEntity living) {
			r = stack.interactLivingEntity(this, living, hand);
			if (r.consumesAction()) {
				if (stack.isEmpty()) setItemInHand(hand, ItemStack.EMPTY);
				return r;
			}
		}
		return InteractionResult.PASS;
	}
}
