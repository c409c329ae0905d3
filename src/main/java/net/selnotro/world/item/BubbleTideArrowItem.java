/*
 * Coral tide arrow whose hit effect is Levitation for 60 ticks (3 seconds) at amplifier 0; the
 * supplier creates a new instance on every call, so none is shared between calls.
 */
package net.selnotro.world.item;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class BubbleTideArrowItem extends CoralTideArrowItem {

    public BubbleTideArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    protected Supplier<MobEffectInstance> effect() {
        return () -> new MobEffectInstance(MobEffects.LEVITATION, 60, 0);
    }
}
