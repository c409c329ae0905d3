/*
 * Melee item whose server-side hits apply whatever effect the inherited buildEffect returns for
 * the stack, target and level. It gives BladeItem a 150-tick Slowness base effect and the "undead"
 * tag, and takes its tooltip from the glacial tooltip helper.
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
 * Diamond glacial blade: inflicts Slowness I on the target when it hits.
 */
public class DiamondGlacialBladeItem extends BladeItem {

    public DiamondGlacialBladeItem(Properties properties) {
        super(properties, true);
    }

    @Override
    protected MobEffectInstance baseEffect() {
        // 150 ticks is 7.5 seconds at 20 ticks per second; amplifier 0 means level I, not ambient,
        // with particles visible.
        return new MobEffectInstance(MobEffects.SLOWNESS, 150, 0, false, true);
    }

    @Override
    protected String sensitiveTag() {
        return "undead";
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs only on a server level, so a hit on the client adds no effect.
        if (attacker.level() instanceof ServerLevel sl) {
            MobEffectInstance effect = buildEffect(stack, target, sl);
            // A null result from buildEffect leaves the target unaffected.
            if (effect != null) target.addEffect(effect);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        BladeTooltipHelper.appendGlacialTooltip(stack, ctx, tooltip);
    }
}
