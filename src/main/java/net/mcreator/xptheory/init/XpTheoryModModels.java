/*
 * Client-only hook that registers layer definitions for two enchanter model classes, keyed by
 * their LAYER_LOCATION values, so the models can be built from those keys.
 */
package net.mcreator.xptheory.init;

import net.mcreator.xptheory.client.model.Modelenchanter;
import net.mcreator.xptheory.client.model.Modelenchanterghnhn;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class XpTheoryModModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each key is paired with a static method reference that produces that model's definition
        // when called.
        event.registerLayerDefinition(Modelenchanter.LAYER_LOCATION, Modelenchanter::m_170689_);
        event.registerLayerDefinition(Modelenchanterghnhn.LAYER_LOCATION, Modelenchanterghnhn::createBodyLayer);
    }
}
