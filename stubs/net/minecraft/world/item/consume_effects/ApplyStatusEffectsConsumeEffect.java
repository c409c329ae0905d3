// Plain stand-in for Minecraft's ApplyStatusEffectsConsumeEffect: only what MVO World uses.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) implements ConsumeEffect {
    // The stand-in serializes nothing, so this type carries no codecs.
    public static final Type<ApplyStatusEffectsConsumeEffect> TYPE = new Type<>(null, null);

    public Type<ApplyStatusEffectsConsumeEffect> getType() {
        return TYPE;
    }

    public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
        if (level.getRandom().nextFloat() >= probability) return false;
        // The copy keeps only effect, duration and amplifier; Minecraft copies all.
        return entity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()));
    }
}
