/*
 * A single-stack book that stores one mob enchant and its level in the first entry of a
 * StoredEnchantments list tag. Using it on an EntityExperience entity, or on the player when the
 * player implements EntityExperience, goes through applyEnchant. That method resolves the
 * enchant's registry id, refuses levels not above the current one, records the new level and plays
 * a sound. On success the stack shrinks by one. create writes the tag layout that getStoredEnchant
 * and getStoredLevel read back, and the tooltip shows the enchant name followed by its level as a
 * numeral.
 */
package net.mcreator.xptheory.item;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.xptheory.EntityExperience;
import net.mcreator.xptheory.MobEnchant;
import net.mcreator.xptheory.XPTheoryModMobEnchants;
import net.mcreator.xptheory.init.XpTheoryModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EnhancingBookItem extends Item {

    /**
     * create writes this list key, and both readers return null or 0 when it is absent.
     */
    public static final String TAG_STORED_ENCHANTMENTS = "StoredEnchantments";

    public EnhancingBookItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // There is no side check here, so applyEnchant runs with the player's level on whichever
        // side calls this. Inside it, only the sound is guarded.
        if (target instanceof EntityExperience exp) {
            if (applyEnchant(stack, exp, player.m_9236_(), player)) {
                stack.m_41774_(1);
                return InteractionResult.m_19078_(player.m_9236_().m_5776_());
            }
            // FAIL covers an EntityExperience target when the book holds no resolvable enchant,
            // has a non-positive level, or is not above the target's current level.
            return InteractionResult.FAIL;
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Self-use is possible only when the Player instance implements EntityExperience;
        // otherwise the stack passes through unchanged.
        if (player instanceof EntityExperience exp) {
            if (applyEnchant(stack, exp, level, player)) {
                stack.m_41774_(1);
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
            // Self-use is refused for the same reasons as FAIL on another entity.
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    private boolean applyEnchant(ItemStack stack, EntityExperience exp, Level level, Player player) {
        MobEnchant enchant = getStoredEnchant(stack);
        // The level comes from the same first list entry as the enchant; a missing tag or list
        // yields null and 0.
        int lvl = getStoredLevel(stack);

        // Illegal or undefined enchantment → reject
        if (enchant == null || lvl <= 0) {
            return false;
        }

        // Resolve registry ID safely
        ResourceLocation id = XPTheoryModMobEnchants.getRegistry().getKey(enchant);
        // The id is null when the enchant object has no key in the mob-enchant registry.
        if (id == null) {
            return false;
        }

        boolean hasEnchant = exp.hasMobEnchant(id);
        // An absent enchant counts as level 0, so any positive stored level passes the check
        // below.
        int current = hasEnchant ? exp.getMobEnchantLevel(id) : 0;

        // Reject lower or equal levels
        if (hasEnchant && lvl <= current) {
            // Example: a stored level III against a current III or IV is refused with this red
            // message. Against II, or with no enchant present, it proceeds.
            player.m_5661_(
                    Component.m_237113_(
                            "This mob already has this enchantment at an equal or higher level."
                    ).m_130940_(ChatFormatting.RED),
                    true
            );
            return false;
        }

        // Allow (first apply, or level increase)
        exp.addMobEnchant(id, lvl);

        if (!level.m_5776_()) {
            // The sound plays at the player's position. It is gated by level.m_5776_(), while the
            // enchant is recorded whatever that check returns.
            level.m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_11887_,
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );
        }

        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        MobEnchant enchant = getStoredEnchant(stack);
        int lvl = getStoredLevel(stack);

        // A book with no resolvable enchant or a non-positive level adds no tooltip line.
        if (enchant != null && lvl > 0) {
            // The line is the enchant's translated name, a space, then the level, all in gray. For
            // example, level 4 shows as the name followed by IV.
            MutableComponent line = Component.m_237115_(enchant.getDescriptionId())
                    .m_130946_(" ")
                    .m_7220_(Component.m_237113_(toRoman(lvl)))
                    .m_130940_(ChatFormatting.GRAY);

            tooltip.add(line);
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The glint depends only on the stored id resolving, not on the level.
        return getStoredEnchant(stack) != null;
    }

    // --- Storage helpers ---

    public static ItemStack create(MobEnchant enchant, int level) {
        // The book gets a one-entry list holding the enchant's id string and the level.
        ItemStack stack = new ItemStack(XpTheoryModItems.ENHANCING_BOOK.get());
        CompoundTag tag = stack.m_41784_();

        ListTag listTag = new ListTag();
        CompoundTag enchantTag = new CompoundTag();

        // enchant must already be registered, because the key returned here is converted to a
        // string with no null check.
        enchantTag.m_128359_("id", XPTheoryModMobEnchants.getRegistry().getKey(enchant).toString());
        // The level is narrowed to a short, so values outside the short range wrap before they are
        // stored.
        enchantTag.m_128376_("lvl", (short) level);

        listTag.add(enchantTag);
        tag.m_128365_(TAG_STORED_ENCHANTMENTS, listTag);

        return stack;
    }

    @Nullable
    private static MobEnchant getStoredEnchant(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(TAG_STORED_ENCHANTMENTS)) return null;

        // 10 is the NBT compound type id; a list stored with any other element type reads as
        // empty.
        ListTag list = tag.m_128437_(TAG_STORED_ENCHANTMENTS, 10);
        if (list.isEmpty()) return null;

        // Only the first entry counts, and any further entries are ignored.
        CompoundTag enchantTag = list.m_128728_(0);
        // The stored id string is parsed and looked up in the mob-enchant registry.
        ResourceLocation id = new ResourceLocation(enchantTag.m_128461_("id"));

        return XPTheoryModMobEnchants.getRegistry().getValue(id);
    }

    private static int getStoredLevel(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(TAG_STORED_ENCHANTMENTS)) return 0;

        ListTag list = tag.m_128437_(TAG_STORED_ENCHANTMENTS, 10);
        if (list.isEmpty()) return 0;

        CompoundTag enchantTag = list.m_128728_(0);
        // Reads back the short written by create, widened to an int.
        return enchantTag.m_128448_("lvl");
    }

    private static String toRoman(int number) {
        // Only 1 to 10 map to numerals. Anything else, such as 11, prints as plain digits ("11");
        // callers pass only positive levels.
        return switch (number) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> String.valueOf(number);
        };
    }
}
