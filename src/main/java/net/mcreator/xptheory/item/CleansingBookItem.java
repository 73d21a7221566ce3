/*
 * A book that removes every mob enchant at once, either from the player using it or from a clicked
 * living entity. Both handlers act only when level.f_46443_ is false, the target implements
 * EntityExperience and its enchant list is not empty. When they act, they clear the list and spend
 * one point through the shared damage helper, so a use with nothing to clear costs nothing.
 */
package net.mcreator.xptheory.item;

import net.mcreator.xptheory.EntityExperience;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CleansingBookItem extends Item {

    public CleansingBookItem() {
        super(new Properties().m_41487_(1).m_41503_(4).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // A player counts as a target only if the Player instance itself implements
        // EntityExperience.
        if (!level.f_46443_ && player instanceof EntityExperience exp) {
            if (!exp.getMobEnchants().isEmpty()) {
                exp.clearMobEnchants();
                damage(stack, player);
                // Reached only when f_46443_ is false, so the second argument passed here is
                // always false.
                return InteractionResultHolder.m_19092_(stack, level.f_46443_);
            }
        }

        // Every case that does nothing, including an empty enchant list, returns this result with
        // the stack unchanged.
        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The side flag is read from the player's level, since this handler receives no level
        // argument.
        if (!player.m_9236_().f_46443_ && target instanceof EntityExperience exp) {
            if (!exp.getMobEnchants().isEmpty()) {
                exp.clearMobEnchants();
                damage(stack, player);
                return InteractionResult.SUCCESS;
            }
        }
        // Targets that are not EntityExperience, or that have no enchants, return PASS, which
        // leaves the interaction to other handlers.
        return InteractionResult.PASS;
    }

    private void damage(ItemStack stack, Player player) {
        // The stack is damaged by 1. The callback ignores its argument p and uses the captured
        // player's hand value.
        stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
}
