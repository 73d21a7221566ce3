/*
 * Registers an /ancient <entity> <true|false> command for sources with permission level 2. It sets
 * the Ancient flag on a living, non-player mob that supports mob experience. Other targets get an
 * error message and result 0. On success it reports the new value and the mob's name with
 * broadcast enabled, then returns 1.
 */
package net.mcreator.xptheory.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.mcreator.xptheory.EntityExperience;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AncientCommandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("ancient").requires(s -> s.m_6761_(2))
						.then(Commands.m_82129_("entity", EntityArgument.m_91449_()).then(
								Commands.m_82129_("value", BoolArgumentType.bool()).executes((ctx) -> {
							// This resolves exactly one entity; a selector matching several fails
							// before any checks below.
							Entity e = EntityArgument.m_91452_(ctx, "entity");
							boolean value = BoolArgumentType.getBool(ctx, "value");
							if (e instanceof LivingEntity livingEntity) {
								if (livingEntity instanceof EntityExperience xp) {
									// Players are rejected here even if they implement the
									// experience interface, so they get this message rather than
									// the generic one below.
									if (e instanceof Player) {
										ctx.getSource().m_81352_(Component.m_237113_("Player does not support Ancient state"));
										return 0;
									} else {
										xp.setAncient(value);
										ctx.getSource().m_288197_(() ->
												Component.m_237113_("Set Ancient to " + value + " for " + livingEntity.m_7755_().getString()), true);
										return 1;
									}
								} else {
									ctx.getSource().m_81352_(Component.m_237113_("Entity does not support Ancient state"));
									return 0;
								}
							} else {
								ctx.getSource().m_81352_(Component.m_237113_("Entity must be a living entity"));
								return 0;
							}
						})))
		);
	}
}
