/*
 * Consume effect that puts out fire on the entity consuming the item. The effect has no fields, so
 * one shared INSTANCE serves every use, matching the unit codecs in MvoConsumeEffects.
 */
package net.selnotro.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public class ExtinguishFireConsumeEffect implements ConsumeEffect {

    public static final ExtinguishFireConsumeEffect INSTANCE = new ExtinguishFireConsumeEffect();

    @Override
    public ConsumeEffect.Type<ExtinguishFireConsumeEffect> getType() {
        return MvoConsumeEffects.EXTINGUISH_FIRE;
    }

    @Override
    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        // Returns true only when there was fire to clear, so the result reports whether the effect
        // did anything.
        if (entity.isOnFire()) {
            entity.clearFire();
            return true;
        }
        return false;
    }
}
