/*
 * Iron glacial blade: on a server-side hit, BladeItem's chance roll may apply Slowness, with
 * potency raising the amplifier. The tooltip comes from the glacial helper.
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

public class IronGlacialBladeItem extends BladeItem {

    public IronGlacialBladeItem(Item.Properties properties) {
        super(properties, false);
    }

    @Override
    protected MobEffectInstance baseEffect() {
        // Base is 100 ticks (5 seconds) at amplifier 0; with potency 1 it becomes Slowness II.
        return new MobEffectInstance(MobEffects.SLOWNESS, 100, 0, false, true);
    }

    @Override
    protected String sensitiveTag() {
        return "undead";
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs only on the server, and the effect is applied only when the chance roll succeeds,
        // that is when buildEffect is non-null.
        if (!(attacker.level() instanceof ServerLevel sl)) return;
        MobEffectInstance effect = buildEffect(stack, target, sl);
        if (effect != null) target.addEffect(effect);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Only the helper's lines are added; the superclass hover text is not called.
        BladeTooltipHelper.appendGlacialTooltip(stack, ctx, tooltip);
    }
}
