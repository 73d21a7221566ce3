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
		Minecraft mc = Minecraft.getInstance();
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		layers.put(ModelLayers.f_171271_, BookModel::createBodyLayer);
		layers.put(ModelLayers.PLAYER, IllagerModel::m_170689_);
		layers.put(ModelLayers.PLAYER_SLIM, IllagerModel::m_170689_);
		List<EntityType<?>> living = new ArrayList<>(); // vanilla living types but the player: each gets a plain renderer
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
			if (type != EntityType.f_20532_ && id(type).m_135827_().equals("minecraft") && DefaultAttributes.hasSupplier(type)) {
				living.add(type);
				layers.put(ModelLayers.main(id(type).m_135815_()), IllagerModel::m_170689_);
			}
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		layers.forEach((layer, def) -> mc.entityModels.roots.put(layer, def.get()));

		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(mc.entityModels);
		EntityRenderDispatcher d = mc.getEntityRenderDispatcher();
		providers.forEach((type, provider) -> d.renderers.put(type, provider.create(ctx)));
		for (EntityType<?> type : living) d.renderers.putIfAbsent(type, plain(ctx, id(type).m_135815_(), "textures/entity/" + id(type).m_135815_() + ".png"));
		d.skins.put("default", ClientModLoader.<Player>plain(ctx, "player", "textures/entity/player/wide/steve.png"));
		d.skins.put("slim", ClientModLoader.<Player>plain(ctx, "player_slim", "textures/entity/player/slim/alex.png"));
		modBus.post(new EntityRenderersEvent.AddLayers(d.renderers, d.skins));

		for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) mc.gui.overlays.add(Map.entry(o.id(), (gui, g, pt, w, h) -> {}));
		modBus.post(new RegisterGuiOverlaysEvent("xp_theory", mc.gui.overlays)); // the one mod
	}

	private static ResourceLocation id(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

	private static <T extends LivingEntity> LivingEntityRenderer<T, IllagerModel<T>> plain(EntityRendererProvider.Context ctx, String layer, String texture) {
		return new LivingEntityRenderer<>(ctx, new IllagerModel<>(ctx.m_174023_(ModelLayers.main(layer))), 0.5F) {
			public ResourceLocation m_5478_(T entity) { return new ResourceLocation("minecraft", texture); }
		};
	}
}
