// Stand-in for the host, not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	// vanilla's summon and data get entity, then the mods' commands
	public Commands() {
		// Plain absolute numbers only; the game's summon coordinates also accept relative ~ and ^
		// forms.
		ArgumentType<Double> coordinate = StringReader::readDouble;
		dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2)).then(m_82129_("entity", ResourceLocation::m_135818_)
				.suggests((c, b) -> SharedSuggestionProvider.m_82957_(ForgeRegistries.ENTITY_TYPES.getKeys().stream(), b))
				.executes(c -> summon(c, c.getSource().getPosition().f_82479_, c.getSource().getPosition().f_82480_, c.getSource().getPosition().f_82481_))
				.then(m_82129_("x", coordinate).then(m_82129_("y", coordinate).then(m_82129_("z", coordinate)
						.executes(c -> summon(c, c.getArgument("x", Double.class), c.getArgument("y", Double.class), c.getArgument("z", Double.class))))))));
		dispatcher.register(m_82127_("data").requires(s -> s.m_6761_(2)).then(m_82127_("get").then(m_82127_("entity")
				.then(m_82129_("target", EntityArgument.m_91449_()).executes(c -> {
					Entity entity = EntityArgument.m_91452_(c, "target");
					String data = entity.saveWithoutId(new net.minecraft.nbt.CompoundTag()).toString();
					c.getSource().m_288197_(() -> entity.m_5446_().m_6881_().m_130946_(" has the following entity data: " + data), false);
					return 1;
				})))));
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(dispatcher));
	}

	private static int summon(CommandContext<CommandSourceStack> context, double x, double y, double z) {
		// Unlike the game's summon, there is no check that the position lies within the level's
		// spawnable bounds.
		ServerLevel level = context.getSource().getLevel();
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(context.getArgument("entity", ResourceLocation.class));
		Entity entity = type == null || type == EntityType.f_20532_ ? null : type.m_20615_(level);
		// Reports the failure and returns 0, where the game's summon throws a command error with
		// this text.
		if (entity == null) {
			context.getSource().m_81352_(Component.m_237113_("Unable to summon entity"));
			return 0;
		}
		entity.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(entity);
		context.getSource().m_288197_(() -> Component.m_237113_("Summoned new ").m_7220_(entity.m_5446_()), true);
		return 1;
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	// a leading "/" is optional; errors go to the source as failures
	public int performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
		}
		return 0;
	}
}
