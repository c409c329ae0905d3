/*
 * Decay blade: a server-side hit may apply Wither with a random duration, following BladeItem's
 * chance and potency rules, and the tooltip comes from the decay helper.
 */
package net.selnotro.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class DecayBladeItem extends BladeItem {

    public DecayBladeItem(Item.Properties properties) {
        super(properties, true);
    }

    @Override
    protected MobEffectInstance baseEffect() {
        // 3 to 9 seconds
        int duration = 60 + (int)(Math.random() * 121);
        // Math.random() * 121 truncates to 0..120, giving 60..180 ticks, and a new duration is
        // rolled on each call.
        return new MobEffectInstance(MobEffects.WITHER, duration, 0, false, true);
    }

    @Override
    protected String sensitiveTag() {
        return "undead";
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Nothing happens when the level is not a ServerLevel; a null from buildEffect means the
        // chance roll failed.
        if (attacker.level() instanceof ServerLevel sl) {
            MobEffectInstance effect = buildEffect(stack, target, sl);
            if (effect != null) target.addEffect(effect);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Only the helper's lines are added; the superclass hover text is not called.
        BladeTooltipHelper.appendDecayTooltip(stack, ctx, tooltip);
    }
}
