/*
 * Coral tide arrow whose hit effect is Poison for 100 ticks (5 seconds) at amplifier 0; the
 * supplier creates a new instance on every call, so none is shared between calls.
 */
package net.selnotro.world.item;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class FireTideArrowItem extends CoralTideArrowItem {

    public FireTideArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    protected Supplier<MobEffectInstance> effect() {
        return () -> new MobEffectInstance(MobEffects.POISON, 100, 0);
    }
}
