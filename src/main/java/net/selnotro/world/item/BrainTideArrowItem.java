/*
 * Coral tide arrow whose hit effect is Nausea for 200 ticks (10 seconds) at amplifier 0; the
 * supplier creates a new instance on every call, so none is shared between calls.
 */
package net.selnotro.world.item;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class BrainTideArrowItem extends CoralTideArrowItem {

    public BrainTideArrowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    protected Supplier<MobEffectInstance> effect() {
        return () -> new MobEffectInstance(MobEffects.NAUSEA, 200, 0);
    }
}
