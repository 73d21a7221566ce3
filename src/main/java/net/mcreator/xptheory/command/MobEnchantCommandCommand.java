/*
 * Registers /enchant_mob for sources with permission level 1. "apply <enchantment> <level> <mob>"
 * replaces any existing copy of the enchant at the given level. "remove <mob> <enchantment>"
 * deletes one. Both paths check that the target is living and supports mob enchants before
 * changing it, and report failures with result 0. Two suggestion providers read arguments parsed
 * earlier on the same line, which is why level follows enchantment in apply and mob comes before
 * enchantment in remove.
 */
package net.mcreator.xptheory.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.mcreator.xptheory.EntityExperience;
import net.mcreator.xptheory.MobEnchant;
import net.mcreator.xptheory.MobEnchantArgument;
import net.mcreator.xptheory.MobEnchantInstance;
import net.mcreator.xptheory.XPTheoryModMobEnchants;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MobEnchantCommandCommand {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.m_82127_("enchant_mob")
                        .requires(src -> src.m_6761_(1))

                        // APPLY
                        .then(Commands.m_82127_("apply")
                                .then(Commands.m_82129_("enchantment", MobEnchantArgument.mobEnchant())
                                        .then(Commands.m_82129_("level", IntegerArgumentType.integer(1))
                                                .suggests(MOB_ENCHANT_LEVEL_SUGGESTIONS)
                                        .then(Commands.m_82129_("mob", EntityArgument.m_91449_())
                                                .executes(ctx -> applyEnchant(
                                                        ctx.getSource(),
                                                        MobEnchantArgument.get(ctx, "enchantment"),
                                                        IntegerArgumentType.getInteger(ctx, "level"),
                                                        EntityArgument.m_91452_(ctx, "mob")
                                                )))))
                        )

                        // REMOVE
                        .then(Commands.m_82127_("remove")
                                .then(Commands.m_82129_("mob", EntityArgument.m_91449_())
                                        .then(Commands.m_82129_("enchantment", MobEnchantArgument.mobEnchant())
                                                .suggests(MOB_ENCHANT_REMOVE_SUGGESTIONS)
                                        .executes(ctx -> removeEnchant(
                                                ctx.getSource(),
                                                MobEnchantArgument.get(ctx, "enchantment"),
                                                EntityArgument.m_91452_(ctx, "mob")
                                        ))))
                        )
        );
    }
    /**
     * Suggests the registry keys of the enchants the chosen mob currently holds. If the mob cannot
     * be resolved yet, or does not hold enchants, it returns no suggestions.
     */
    public static final SuggestionProvider<CommandSourceStack> MOB_ENCHANT_REMOVE_SUGGESTIONS =
            (ctx, builder) -> {
                Entity entity;

                // Resolving fails while the mob argument is incomplete or matches other than one
                // entity; this catch turns that into an empty suggestion list instead of an error.
                try {
                    entity = EntityArgument.m_91452_(ctx, "mob");
                } catch (Exception e) {
                    return builder.buildFuture();
                }

                if (!(entity instanceof EntityExperience xp)) {
                    return builder.buildFuture();
                }

                for (MobEnchantInstance enchantInstance : xp.getMobEnchants()) {
                    MobEnchant enchant =
                            XPTheoryModMobEnchants.getRegistry().getValue(enchantInstance.id());

                    // Stored ids that have no registry entry are skipped rather than suggested.
                    if (enchant != null) {
                        builder.suggest(
                                XPTheoryModMobEnchants.getRegistry().getKey(enchant).toString()
                        );
                    }
                }

                return builder.buildFuture();
            };


    /**
     * Offers the numbers 1 to the chosen enchant's max level. A max level of 0 or below produces
     * no suggestions.
     */
    public static final SuggestionProvider<CommandSourceStack> MOB_ENCHANT_LEVEL_SUGGESTIONS =
            (context, builder) -> {

                MobEnchant enchant;
                try {
                    enchant = MobEnchantArgument.get(context, "enchantment");
                } catch (Exception e) {
                    // Enchantment argument not parsed yet
                    return builder.buildFuture();
                }

                // Add all levels 1 to maxLevel
                for (int i = 1; i <= enchant.getMaxLevel(); i++) {
                    builder.suggest(i);
                }

                return builder.buildFuture();
            };

    // ----------------------------
    // APPLY ENCHANT (forces level)
    // ----------------------------
    private static int applyEnchant(CommandSourceStack source,
                                    MobEnchant enchant,
                                    int level,
                                    Entity entity) {

        // Checks run in order from living entity to enchant support, and each has its own message.
        // Nothing changes unless both pass.
        if (!(entity instanceof LivingEntity living)) {
            source.m_81352_(Component.m_237113_("Entity must be a living entity"));
            return 0;
        }

        if (!(living instanceof EntityExperience xp)) {
            source.m_81352_(Component.m_237113_("Entity does not support mob enchants"));
            return 0;
        }

        // The enchant is stored on the mob by its registry id, not by the object.
        ResourceLocation enchantId =
                XPTheoryModMobEnchants.getRegistry().getKey(enchant);

        // Remove existing instance
        xp.removeMobEnchant(enchantId);

        // Add with forced level
        xp.addMobEnchant(enchantId, level);

        // --- Name color logic ---
        ChatFormatting color = xp.isAncient()
                ? ChatFormatting.GOLD
                : ChatFormatting.AQUA;

        Component enchantComponent =
                Component.m_237115_(enchant.getDescriptionId())
                        .m_7220_(Component.m_237113_(" ")
                                .m_7220_(toRoman(level)))
                        .m_130940_(color);

        // The message is built lazily and broadcast to admins; the mob's display name is appended
        // last.
        source.m_288197_(() ->
                        Component.m_237113_("Applied ")
                                .m_7220_(enchantComponent)
                                .m_7220_(Component.m_237113_(" to "))
                                .m_7220_(living.m_5446_()),
                true
        );

        return 1;
    }

    // ----------------------------
    // REMOVE ENCHANT
    // ----------------------------
    private static int removeEnchant(CommandSourceStack source,
                                     MobEnchant enchant,
                                     Entity entity) {

        if (!(entity instanceof LivingEntity living)) {
            source.m_81352_(Component.m_237113_("Entity must be a living entity"));
            return 0;
        }

        if (!(living instanceof EntityExperience xp)) {
            source.m_81352_(Component.m_237113_("Entity does not support mob enchants"));
            return 0;
        }

        ResourceLocation enchantId =
                XPTheoryModMobEnchants.getRegistry().getKey(enchant);

        // The result of the removal decides between the error and success paths, so removing an
        // enchant the mob lacks returns 0 and leaves it unchanged.
        boolean removed = xp.removeMobEnchant(enchantId);

        if (!removed) {
            source.m_81352_(
                    Component.m_237113_("Entity does not have enchant ")
                            .m_7220_(Component.m_237115_(enchant.getDescriptionId()))
            );
            return 0;
        }

        source.m_288197_(() ->
                        Component.m_237113_("Removed ")
                                .m_7220_(Component.m_237115_(enchant.getDescriptionId()))
                                .m_7220_(Component.m_237113_(" from "))
                                .m_7220_(living.m_5446_()),
                true
        );

        return 1;
    }

    /**
     * Converts levels 1 to 3999 to Roman numerals. Anything outside that range, such as 0 or 4000,
     * is shown as plain digits.
     */
    private static Component toRoman(int level) {
        if (level <= 0 || level > 3999) {
            return Component.m_237113_(String.valueOf(level));
        }

        // Pairs are ordered from largest to smallest, including the subtractive forms such as 900
        // = CM, so a greedy pass yields standard numerals.
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] numerals = {
                "M", "CM", "D", "CD",
                "C", "XC", "L", "XL",
                "X", "IX", "V", "IV", "I"
        };

        StringBuilder result = new StringBuilder();

        // For each value, the loop subtracts as many times as it fits. For 14: X leaves 4, which
        // skips 9 and 5 and matches IV, giving "XIV". For 1994 the result is M, CM, XC, IV =
        // "MCMXCIV".
        for (int i = 0; i < values.length; i++) {
            while (level >= values[i]) {
                level -= values[i];
                result.append(numerals[i]);
            }
        }

        return Component.m_237113_(result.toString());
    }


}
