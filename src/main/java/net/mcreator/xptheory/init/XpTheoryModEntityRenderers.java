/*
 * Client-only rendering setup. It binds the enchanter type to EnchanterRenderer, then attaches
 * three extra layers to the renderer of every living entity type and of every player skin. Skins
 * are walked in a separate loop because player renderers are looked up by skin name, not by entity
 * type.
 */
package net.mcreator.xptheory.init;

import net.mcreator.xptheory.AncientAuraLayer;
import net.mcreator.xptheory.EnchantedEntityLayer;
import net.mcreator.xptheory.LivingEntityEyeLayer;
import net.mcreator.xptheory.client.renderer.EnchanterRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class XpTheoryModEntityRenderers {
    @SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(XpTheoryModEntities.ENCHANTER.get(), EnchanterRenderer::new);
	}

	@SubscribeEvent
	public static void addLayers(EntityRenderersEvent.AddLayers event) {
		// Every living entity renderer, players' skins included, gets the glint, aura and eye layers.
		for (EntityType<?> type : event.getEntityTypes()) {
			LivingEntityRenderer<?, ?> renderer = event.getRenderer(type);
			// Renderers of entities that are not living have no layers.
			if (renderer != null)
				addLayers(renderer);
		}
		for (String skin : event.getSkins()) {
			// The skin renderer is passed on without a null check, unlike the per-type renderers
			// above.
			addLayers(event.getSkin(skin));
		}
	}

	// Raw types let one helper accept a renderer of any entity and model type. Each layer is built
	// around the same renderer it is added to.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void addLayers(LivingEntityRenderer renderer) {
		// The layers are appended in this order, after any layers the renderer already has.
		renderer.addLayer(new EnchantedEntityLayer(renderer));
		renderer.addLayer(new AncientAuraLayer(renderer));
		renderer.addLayer(new LivingEntityEyeLayer(renderer));
	}
}
