// Plain stand-in for Minecraft's ConsumeEffect: only what MVO World uses.
package net.minecraft.world.item.consume_effects;

import com.mojang.serialization.MapCodec;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ConsumeEffect {
    Type<? extends ConsumeEffect> getType();

    boolean apply(Level level, ItemStack stack, LivingEntity entity);

    record Type<T extends ConsumeEffect>(MapCodec<T> codec, StreamCodec<?, T> streamCodec) {
    }
}
