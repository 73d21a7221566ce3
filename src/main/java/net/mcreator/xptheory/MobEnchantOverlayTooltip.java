/*
 * Draws a client-side HUD list of the mob enchants on a targeted `EntityExperience`. `render`
 * bails out unless the local player field is set, a further player check passes, and the entity
 * field read from the client is an enchanted `EntityExperience`. It then builds lines: first the
 * entity's name in white, then one line per registered enchant with a Roman-numeral level,
 * coloured gold for ancient mobs and aqua otherwise. `registerOverlay` places the overlay above
 * the hotbar on the mod event bus.
 */
package net.mcreator.xptheory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xp_theory", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobEnchantOverlayTooltip implements IGuiOverlay {
    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ == null)
            return;

        if (!mc.f_91074_.m_6144_())
            return;

        if (!(mc.f_91076_ instanceof LivingEntity entity))
            return;

        if (!(entity instanceof EntityExperience xp))
            return;

        if (!xp.isEnchanted())
            return;

        List<FormattedCharSequence> tooltip = new ArrayList<>();

        // Text is split with `Integer.MAX_VALUE` as the width, so each component stays on a single
        // line.
        tooltip.addAll(mc.f_91062_.m_92923_(entity.m_5446_().m_6881_().m_130940_(ChatFormatting.WHITE), Integer.MAX_VALUE));

        for (MobEnchantInstance inst : xp.getMobEnchants()) {
            MobEnchant enchant = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());

            if (enchant != null) {
                Component line = Component.m_237115_(enchant.getDescriptionId()).m_130940_(xp.isAncient() ? ChatFormatting.GOLD : ChatFormatting.AQUA).m_7220_(Component.m_237113_(" " + toRoman(inst.level())).m_130940_(xp.isAncient() ? ChatFormatting.GOLD : ChatFormatting.AQUA));
                tooltip.addAll(mc.f_91062_.m_92923_(line, Integer.MAX_VALUE));
            }
        }

        if (tooltip.isEmpty())
            return;

        // The widest line is tracked here.
        int tooltipWidth = 0;

        for (FormattedCharSequence seq : tooltip) {
            tooltipWidth = Math.max(tooltipWidth, mc.f_91062_.m_92724_(seq));
        }

        int tooltipHeight = tooltip.size() * mc.f_91062_.f_92710_;

        // The list is drawn at x = 16 − 12 = 4 and y = 14 + 12 = 26 in screen coordinates.
        int desiredLeftX = 16;
        int desiredTopY = 14;
        int x = desiredLeftX - 12;
        int y = desiredTopY + 12;

        guiGraphics.m_280245_(mc.f_91062_, tooltip, x, y);
    }

    private static String toRoman(int number) {
        // Values outside 1–3999 fall back to plain digits, so level 0 prints "0".
        if (number <= 0 || number > 3999)
            return String.valueOf(number);

        final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        final String[] NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

        StringBuilder result = new StringBuilder();
        // Greedy subtraction over descending values, with the subtractive pairs included. For
        // example, 14 takes "X" (10) and then "IV" (4), giving "XIV".
        for (int i = 0; i < VALUES.length; i++) {
            while (number >= VALUES[i]) {
                number -= VALUES[i];
                result.append(NUMERALS[i]);
            }
        }
        return result.toString();
    }

    @SubscribeEvent
    public static void registerOverlay(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "mob_enchant_tooltip", new MobEnchantOverlayTooltip());
    }
}
