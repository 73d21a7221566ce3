// Stand-in for the host, not the real code.
package net.minecraft.world.entity.ai.attributes;

import static net.minecraft.world.entity.EntityType.*;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

// Rough health and attack damage per vanilla type; speed 0.25 for all.
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		put(f_20532_, Player.createAttributes().m_22265_());
		add(20, 3, f_20501_, f_20458_, f_20562_, f_20530_, f_20531_, f_20524_, f_20481_, f_20497_, f_20558_, f_20492_, f_20494_);
		add(16, 2, f_20479_, f_20554_, f_20511_, f_20526_, f_20495_);
		add(10, 2, f_20453_, f_20557_, f_20510_, f_20553_, f_20555_, f_20499_, SNOW_GOLEM);
		add(40, 6, f_20456_, f_20500_, f_20566_, f_20512_);
		add(100, 12, f_20518_, IRON_GOLEM);
		add(24, 5, f_20493_, f_20568_, f_20513_);
		add(300, 15, WARDEN, WITHER, ENDER_DRAGON);
	}

	private static void add(double health, double damage, EntityType<?>... types) {
		for (EntityType<?> t : types) SUPPLIERS.put(t, Monster.createMonsterAttributes().m_22268_(Attributes.f_22276_, health)
				.m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22281_, damage).m_22265_());
	}

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
	public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
