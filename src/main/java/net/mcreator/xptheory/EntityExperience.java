/*
 * Defines per-mob experience state (XP, an ancient flag, an enchant level and a list of mob
 * enchants) whose storage implementers supply. The default methods derive size and health
 * multipliers and enchant lookups from that state.
 */
package net.mcreator.xptheory;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface EntityExperience {

    int getXp();
    void setXp(int xp);
    default void addXp(int amount) { setXp(getXp() + amount); }

    /**
     * Size grows linearly up to 400 XP and then holds. Plain mobs range 1.0–1.5, enchanted 1.1–1.6
     * and ancient 1.5–1.75; for example, enchanted at 200 XP gives 1.1 + 0.5*0.5 = 1.35. Negative
     * XP scales below the base.
     */
    default float xpScale() {
        int xp = getXp();
        float t = Math.min(xp / 400f, 1f);
        float base = isAncient() ? 1.5f : isEnchanted() ? 1.1f : 1.0f;
        float growth = isAncient() ? 0.25f : 0.5f;
        return base + t * growth;
    }

    /**
     * Ancient mobs start at 3.0 and XP adds up to 1.0, so an ancient mob with 800 XP gives 4.0.
     */
    default float healthScale() {
        float base = isAncient() ? 3.0f : 1.0f;
        return base + Math.min(getXp() / 400f, 1.0f);
    }

    boolean isAncient();
    void setAncient(boolean ancient);

    int getEnchant();
    void setEnchant(int level);
    default boolean isEnchanted() { return getEnchant() > 0; }

    List<MobEnchantInstance> getMobEnchants();
    void addMobEnchant(ResourceLocation id, int level);
    void clearMobEnchants();
    boolean removeMobEnchant(ResourceLocation id);
    /**
     * Returns the level of the first matching entry, or 0 when there is none.
     */
    default int getMobEnchantLevel(ResourceLocation id) {
        for (var e : getMobEnchants()) if (e.id().equals(id)) return e.level();
        return 0;
    }
    default boolean hasMobEnchant(ResourceLocation id) {
        return getMobEnchantLevel(id) > 0;
    }

    /** Iterates each active mob-enchant with a non-null registered MobEnchant lookup. */
    default void forEachMobEnchant(MobEnchantConsumer consumer) {
        for (var inst : getMobEnchants()) {
            var e = XPTheoryModMobEnchants.getRegistry().getValue(inst.id());
            if (e != null) consumer.accept(e, inst.level());
        }
    }

    @FunctionalInterface
    interface MobEnchantConsumer {
        void accept(MobEnchant enchant, int level);
    }
}
