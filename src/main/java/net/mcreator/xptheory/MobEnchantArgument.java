/*
 * Lets commands take a mob enchant as an argument. `parse` reads a resource location from the
 * input and looks it up in the mob-enchant registry. An unknown id fails with `ERROR_UNKNOWN`.
 * Suggestions are drawn from all registered keys, and `get` fetches the parsed enchant from a
 * command context by argument name.
 */
package net.mcreator.xptheory;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MobEnchantArgument implements ArgumentType<MobEnchant> {

    /**
     * The message carries the id as it was parsed, so the user sees exactly which location failed
     * to resolve.
     */
    public static final DynamicCommandExceptionType ERROR_UNKNOWN = new DynamicCommandExceptionType(
            (error) -> Component.m_237113_("Unknown mob enchant: " + error));

    public static MobEnchantArgument mobEnchant() {
        return new MobEnchantArgument();
    }

    public static MobEnchant get(CommandContext<CommandSourceStack> commandContext, String argument) {
        return commandContext.getArgument(argument, MobEnchant.class);
    }

    @Override
    public MobEnchant parse(StringReader reader) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocation.m_135818_(reader);
        MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(id);
        // A syntactically valid id that has no registry entry becomes a command syntax error
        // rather than a null argument.
        if (enchant == null) {
            throw ERROR_UNKNOWN.create(id);
        }
        return enchant;
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.m_82957_(
                XPTheoryModMobEnchants.getRegistry().getKeys().stream(),
                builder
        );
    }
}
