/*
 * Builds the two tooltip lines for the venom, glacial and decay blades. It reads the same potency
 * and affliction enchantments that BladeItem reads at hit time, so the shown chance follows the
 * same formula as the roll. Each append method runs the same steps with a different effect name
 * and leading formatting code.
 */
package net.selnotro.world.item;

import java.util.function.Consumer;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class BladeTooltipHelper {

    /**
     * Mirrors BladeItem.getEnchantLevel but reads through the tooltip context's registries.
     * Returns 0 when those registries are null or the enchantment registry or entry is missing.
     */
    private static int getLevel(ItemStack stack, Item.TooltipContext ctx, String enchantName) {
        if (ctx.registries() == null) return 0;
        HolderGetter<Enchantment> reg = ctx.registries().lookup(Registries.ENCHANTMENT).orElse(null);
        if (reg == null) return 0;
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT,
                Identifier.fromNamespaceAndPath("mvo_world", enchantName));
        return reg.get(key).map(h -> EnchantmentHelper.getItemEnchantmentLevel(h, stack)).orElse(0);
    }

    public static void appendVenomTooltip(ItemStack stack, Item.TooltipContext ctx, Consumer<Component> tooltip) {
        int potency = getLevel(stack, ctx, "potency");
        int affliction = getLevel(stack, ctx, "affliction");
        // Any nonzero potency shows the suffix " II"; zero shows no suffix.
        String lvl = potency == 0 ? "" : " II";
        // Integer form of BladeItem's chance: affliction 0 gives 25%, affliction 2 gives 25 + 30 =
        // 55%.
        int pct = 25 + affliction * 15;
        tooltip.accept(Component.literal("\u00A7aApplies Poison" + lvl + " on hit"));
        // The second line always shows the percentage, even at the base 25%.
        tooltip.accept(Component.literal("\u00A77" + pct + "% chance"));
    }

    public static void appendGlacialTooltip(ItemStack stack, Item.TooltipContext ctx, Consumer<Component> tooltip) {
        int potency = getLevel(stack, ctx, "potency");
        int affliction = getLevel(stack, ctx, "affliction");
        String lvl = potency == 0 ? "" : " II";
        int pct = 25 + affliction * 15;
        // Same steps as the venom tooltip, with a different effect name and formatting code.
        tooltip.accept(Component.literal("\u00A7bApplies Slowness" + lvl + " on hit"));
        tooltip.accept(Component.literal("\u00A77" + pct + "% chance"));
    }

    public static void appendDecayTooltip(ItemStack stack, Item.TooltipContext ctx, Consumer<Component> tooltip) {
        int potency = getLevel(stack, ctx, "potency");
        int affliction = getLevel(stack, ctx, "affliction");
        String lvl = potency == 0 ? "" : " II";
        int pct = 25 + affliction * 15;
        // Same steps again, naming Wither with its own formatting code.
        tooltip.accept(Component.literal("\u00A78Applies Wither" + lvl + " on hit"));
        tooltip.accept(Component.literal("\u00A77" + pct + "% chance"));
    }
}
