// Stand-in for the host, not the real code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	public final Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();

	// Players use the "default" skin; null if there is no renderer.
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		// Vanilla picks the player's own skin model, falling back to "default"; here every Player
		// gets "default".
		return (EntityRenderer<? super T>) (entity instanceof Player ? skins.get("default") : renderers.get(entity.m_6095_()));
	}

	public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack ps, MultiBufferSource buffer, int light) {
		ps.m_85836_();
		ps.m_85837_(x, y, z);
		getRenderer(entity).m_7392_(entity, yaw, partialTick, ps, buffer, light);
		ps.m_85849_();
	}
}
