// Stand-in for the host, not the real code.
package net.minecraft.server;

import java.util.function.Consumer;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;

// one level holding one player, "Dev", whose source (permission level 4) the console uses
public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();
	private final ServerPlayer player = new ServerPlayer(overworld, "Dev");
	private final Commands commands;
	public Consumer<String> output; // prints what the console's sources are sent (null: only kept)

	public MinecraftServer() {
		net.minecraftforge.fml.ModLoader.load();
		player.setPos(0.5, 64, 0.5);
		overworld.m_7967_(player);
		commands = new Commands();
	}

	public ServerLevel overworld() { return overworld; }
	public Commands getCommands() { return commands; }
	public void tickServer() { overworld.tick(); }
	public int runCommand(CommandSourceStack source, String line) { return commands.performPrefixedCommand(source, line); }
	/**
	 * Vanilla's server source has no entity; this one acts as the player.
	 */
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, overworld, player.m_20182_(), player, 4, "Dev").withOutput(output); }
}
