/*
 * Melee item that follows the same BladeItem flow with a 150-tick Poison base effect and the
 * "undead" tag. When a hit is handled on the server, it applies the effect buildEffect derives, if
 * any. Its tooltip text comes from the venom helper.
 */
package net.selnotro.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * Diamond venom blade: inflicts Poison I on the target when it hits.
 */
public class DiamondVenomBladeItem extends BladeItem {

    public DiamondVenomBladeItem(Properties properties) {
        super(properties, true);
    }

    @Override
    protected MobEffectInstance baseEffect() {
        // Duration 150 ticks equals 7.5 seconds; amplifier 0 is Poison I, non-ambient, with
        // particles shown.
        return new MobEffectInstance(MobEffects.POISON, 150, 0, false, true);
    }

    @Override
    protected String sensitiveTag() {
        return "undead";
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker.level() instanceof ServerLevel sl) {
            MobEffectInstance effect = buildEffect(stack, target, sl);
            // Client-side hits skip this branch, and a null from buildEffect adds nothing.
            if (effect != null) target.addEffect(effect);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        BladeTooltipHelper.appendVenomTooltip(stack, ctx, tooltip);
    }
}
