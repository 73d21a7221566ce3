package net.mcreator.xptheory.init;

import net.mcreator.xptheory.client.renderer.EnchanterRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber, so renderer classes are never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class XpTheoryModEntityRenderers {
    @SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// ENCHANTER is already registered when this event fires, so get() returns the built type.
		event.registerEntityRenderer(XpTheoryModEntities.ENCHANTER.get(), EnchanterRenderer::new);
	}
}
