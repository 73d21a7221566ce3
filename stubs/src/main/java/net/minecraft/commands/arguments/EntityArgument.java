// Stand-in for the host, not the real code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

// @s, @p, @e[type=<id>,limit=1], a player's name or a UUID; resolved by getEntity, the nearest to the source first
public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	public static final SimpleCommandExceptionType NO_ENTITIES = new SimpleCommandExceptionType(() -> "No entity was found");

	public record Selector(char kind, String name, UUID uuid, EntityType<?> type) {
		public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
			List<? extends Entity> all = kind == 's' ? (source.getEntity() == null ? List.of() : List.of(source.getEntity()))
					: kind == 'e' || uuid != null ? source.getLevel().getAllEntities() : source.getLevel().players();
			// Names compare case-sensitively and only this level is searched, while the game's
			// lookups span the whole server and ignore case for names.
			return all.stream().filter(e -> (kind == 's' || e.m_6084_()) && (type == null || e.m_6095_() == type) && (uuid == null || e.getUUID().equals(uuid))
							&& (name == null || ((Player) e).getScoreboardName().equals(name)))
					.min(Comparator.comparingDouble(e -> e.m_20275_(source.getPosition().f_82479_, source.getPosition().f_82480_, source.getPosition().f_82481_)))
					.orElseThrow(NO_ENTITIES::create);
		}
	}

	public static EntityArgument m_91449_() { return new EntityArgument(); }

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, Selector.class).findSingleEntity(context.getSource());
	}

	@Override
	public Selector parse(StringReader reader) throws CommandSyntaxException {
		if (!reader.canRead() || reader.peek() != '@') {
			String name = reader.readUnquotedString();
			try {
				return new Selector(' ', null, UUID.fromString(name), null);
			} catch (IllegalArgumentException e) {
				if (name.isEmpty() || name.length() > 16) throw reader.error("Invalid name or UUID");
				return new Selector(' ', name, null, null);
			}
		}
		reader.skip();
		char kind = reader.canRead() ? reader.peek() : ' ';
		if ("spe".indexOf(kind) < 0) throw reader.error("Unknown selector type '@" + kind + "'");
		reader.skip();
		EntityType<?> type = null;
		if (reader.canRead() && reader.peek() == '[') {
			do {
				reader.skip();
				String key = reader.readUnquotedString();
				reader.expect('=');
				// limit's value is read but unused; the game's single-entity argument rejects @e
				// unless limit is 1.
				if (key.equals("limit")) reader.readInt();
				else if (!key.equals("type")) throw reader.error("Unknown option '" + key + "'");
				else if ((type = ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135818_(reader))) == null) throw reader.error("Unknown entity type");
			} while (reader.canRead() && reader.peek() == ',');
			reader.expect(']');
		}
		return new Selector(kind, null, null, type);
	}
}
