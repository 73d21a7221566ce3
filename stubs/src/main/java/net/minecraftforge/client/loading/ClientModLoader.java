// Stand-in for the host, not the real code.
package net.minecraftforge.client.loading;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientModLoader {
	private static boolean loaded;

	public static synchronized void load(IEventBus modBus) {
		if (loaded) return;
		loaded = true;
		Minecraft mc = Minecraft.m_91087_();
		// Only the book layer is set up here, while the game starts from all its vanilla layer
		// definitions.
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>(Map.of(ModelLayers.f_171271_, BookModel::createBodyLayer));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		layers.forEach((layer, def) -> mc.entityModels.roots.put(layer, def.get()));

		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(mc.entityModels);
		EntityRenderDispatcher d = mc.getEntityRenderDispatcher();
		providers.forEach((type, provider) -> d.renderers.put(type, provider.create(ctx)));
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) { // vanilla living types but the player: each gets a plain renderer
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
			if (type != EntityType.f_20532_ && id.m_135827_().equals("minecraft") && DefaultAttributes.hasSupplier(type))
				d.renderers.putIfAbsent(type, plain(ctx, "textures/entity/" + id.m_135815_() + ".png"));
		}
		d.skins.put("default", ClientModLoader.<Player>plain(ctx, "textures/entity/player/wide/steve.png"));
		modBus.post(new EntityRenderersEvent.AddLayers(d.renderers, d.skins));

		for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) mc.gui.overlays.add(Map.entry(o.id(), (gui, g, pt, w, h) -> {}));
		modBus.post(new RegisterGuiOverlaysEvent("xp_theory", mc.gui.overlays)); // the one mod
	}

	// The stand-in's illager model with a vanilla texture.
	private static <T extends LivingEntity> LivingEntityRenderer<T, IllagerModel<T>> plain(EntityRendererProvider.Context ctx, String texture) {
		return new LivingEntityRenderer<>(ctx, new IllagerModel<>(IllagerModel.m_170689_().bakeRoot()), 0.5F) {
			public ResourceLocation m_5478_(T entity) { return new ResourceLocation("minecraft", texture); }
		};
	}
}
