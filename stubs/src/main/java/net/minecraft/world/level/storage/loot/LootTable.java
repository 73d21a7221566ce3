// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot;

import java.io.*;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraftforge.registries.*;

// Pools with integer rolls of weighted "minecraft:item" entries, each with its functions.
public class LootTable {
	private static final JsonDeserializationContext CONTEXT = new JsonDeserializationContext() {
		public <T> T deserialize(JsonElement json, Type type) { return new Gson().fromJson(json, type); }
	};
	private final List<Pool> pools = new ArrayList<>();

	private record Entry(Item item, int weight, List<LootItemFunction> functions) {}

	private record Pool(int rolls, List<Entry> entries) {}

	// Reads data/<ns>/loot_tables/<path>.json from the class path; null if there is none.
	public static LootTable load(ResourceLocation id) {
		String name = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
		try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(name)) {
			return in == null ? null : parse(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static LootTable parse(JsonObject json) {
		LootTable table = new LootTable();
		for (JsonElement p : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
			List<Entry> entries = new ArrayList<>();
			for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries")) entries.add(entry(e.getAsJsonObject()));
			// Rolls must be a plain integer here, while vanilla also takes number providers such
			// as a uniform range; bonus_rolls is never read.
			table.pools.add(new Pool(p.getAsJsonObject().get("rolls").getAsInt(), entries));
		}
		return table;
	}

	private static Entry entry(JsonObject json) {
		// Only item entries are accepted, unlike vanilla, which also has tag, loot_table, empty
		// and composite entries.
		if (!new ResourceLocation(json.get("type").getAsString()).toString().equals("minecraft:item"))
			throw new JsonParseException("Unsupported loot entry type " + json.get("type"));
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("name").getAsString()));
		if (item == null) throw new JsonParseException("Unknown item " + json.get("name"));
		List<LootItemFunction> functions = new ArrayList<>();
		for (JsonElement f : json.has("functions") ? json.getAsJsonArray("functions") : new JsonArray()) {
			ResourceLocation id = new ResourceLocation(f.getAsJsonObject().get("function").getAsString());
			LootItemFunctionType type = RegistryManager.ACTIVE.getRegistry(Registries.f_257015_).getValue(id);
			if (type == null) throw new JsonParseException("Unknown loot function " + id);
			functions.add(type.getSerializer().m_7561_(f.getAsJsonObject(), CONTEXT));
		}
		return new Entry(item, json.has("weight") ? json.get("weight").getAsInt() : 1, functions);
	}

	public List<ItemStack> getRandomItems(LootContext context) {
		List<ItemStack> out = new ArrayList<>();
		for (Pool pool : pools) {
			int total = pool.entries.stream().mapToInt(Entry::weight).sum();
			// Pool and entry conditions and entry quality are never read, so every roll here
			// always yields an entry.
			for (int r = 0; r < pool.rolls && total > 0; r++) {
				int roll = context.m_230907_().m_188503_(total), i = 0;
				while ((roll -= pool.entries.get(i).weight) >= 0) i++;
				Entry e = pool.entries.get(i);
				ItemStack stack = new ItemStack(e.item);
				for (LootItemFunction f : e.functions) stack = f.apply(stack, context);
				if (!stack.isEmpty()) out.add(stack);
			}
		}
		return out;
	}
}
