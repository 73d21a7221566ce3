// Stand-in for the host, not the real code.
package net.minecraft.commands;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// sent messages are kept (lists shared by the copies) and printed through the output, if any
public record CommandSourceStack(MinecraftServer getServer, ServerLevel getLevel, Vec3 getPosition, Entity getEntity, int permissionLevel,
								 String getTextName, Consumer<String> output, List<Component> getSuccesses, List<Component> getFailures) implements SharedSuggestionProvider {
	public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, int permissionLevel, String name) {
		this(server, level, position, entity, permissionLevel, name, null, new ArrayList<>(), new ArrayList<>());
	}

	private CommandSourceStack with(Vec3 pos, Entity entity, int level, Consumer<String> out) {
		return new CommandSourceStack(getServer, getLevel, pos, entity, level, getTextName, out, getSuccesses, getFailures);
	}

	public CommandSourceStack withPermission(int level) { return with(getPosition, getEntity, level, output); }
	public CommandSourceStack withOutput(Consumer<String> out) { return with(getPosition, getEntity, permissionLevel, out); }
	@Override public boolean m_6761_(int level) { return permissionLevel >= level; }
	/**
	 * broadcastToOps is ignored in this stub; the game's also tells other operators when it is
	 * true.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { send(message.get(), getSuccesses); }
	public void m_81352_(Component message) { send(message, getFailures); }

	private void send(Component message, List<Component> list) {
		list.add(message);
		if (output != null) output.accept(message.getString());
	}
}
