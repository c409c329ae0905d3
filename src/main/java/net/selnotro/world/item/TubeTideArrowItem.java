/*
 * A coral tide arrow variant whose effect is Slowness II for 100 ticks (5 seconds); the supplier
 * builds a new instance on each call.
 */
package net.selnotro.world.item;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;

public class TubeTideArrowItem extends CoralTideArrowItem {
    public TubeTideArrowItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    protected Supplier<MobEffectInstance> effect() {
        return () -> new MobEffectInstance(MobEffects.SLOWNESS, 100, 1);
    }
}
