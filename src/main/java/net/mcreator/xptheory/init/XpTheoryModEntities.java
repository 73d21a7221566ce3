/*
 * Registers the enchanter entity type under "xp_theory" and handles two mod-bus events for it. The
 * register helper captures a configured builder and defers building the type until registration.
 * Common setup queues EnchanterEntity.init(). Attribute creation pairs the registered type with
 * the attribute set from EnchanterEntity.createAttributes().
 */
package net.mcreator.xptheory.init;

import net.mcreator.xptheory.entity.EnchanterEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class XpTheoryModEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "xp_theory");
	public static final RegistryObject<EntityType<EnchanterEntity>> ENCHANTER = register("enchanter",
			EntityType.Builder.<EnchanterEntity>m_20704_(EnchanterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(EnchanterEntity::new)

					.m_20699_(0.6f, 1.95f));

	/**
	 * The builder is captured by the supplier, so the type is built with the given registry name
	 * only when the deferred register fires.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers init() until after the parallel setup phase, rather than running it
		// inside the event handler.
		event.enqueueWork(() -> {
			EnchanterEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// ENCHANTER.get() only resolves once registration has run, so this handler depends on
		// attribute creation coming after entity registration.
		event.put(ENCHANTER.get(), EnchanterEntity.createAttributes().m_22265_());
	}
}
