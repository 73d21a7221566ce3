// Stand-in for the host, not the real code.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.*;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
	protected final LootItemCondition[] predicates;

	protected LootItemConditionalFunction(LootItemCondition[] predicates) { this.predicates = predicates; }

	@Override
	public final ItemStack apply(ItemStack stack, LootContext context) {
		for (LootItemCondition c : predicates) if (!c.test(context)) return stack;
		return m_7372_(stack, context);
	}

	protected abstract ItemStack m_7372_(ItemStack stack, LootContext context);

	// No condition types exist in the stand-in: "conditions" must be absent or empty.
	public abstract static class Serializer<T extends LootItemConditionalFunction> implements net.minecraft.world.level.storage.loot.Serializer<T> {
		@Override
		public void m_6170_(JsonObject json, T value, JsonSerializationContext context) {
			if (value.predicates.length > 0) json.add("conditions", context.serialize(value.predicates));
		}

		@Override
		public final T m_7561_(JsonObject json, JsonDeserializationContext context) {
			// Non-empty conditions fail to parse in this stub, unlike vanilla, which reads them so
			// that apply skips the function when one fails.
			if (json.has("conditions") && !json.getAsJsonArray("conditions").isEmpty())
				throw new JsonParseException("Loot conditions are not supported: " + json.get("conditions"));
			return m_6821_(json, context, new LootItemCondition[0]);
		}

		public abstract T m_6821_(JsonObject json, JsonDeserializationContext context, LootItemCondition[] conditions);
	}
}
