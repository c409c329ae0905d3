/*
 * Holds and registers the extinguish_fire consume effect type. register must run before
 * ExtinguishFireConsumeEffect.getType is called, because the field stays null until then.
 */
package net.selnotro.world.item;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

public class MvoConsumeEffects {

    public static ConsumeEffect.Type<ExtinguishFireConsumeEffect> EXTINGUISH_FIRE;

    public static void register() {
        // Both codecs are unit codecs: the effect carries no data, so it encodes to nothing and
        // always decodes to the shared INSTANCE.
        EXTINGUISH_FIRE = Registry.register(
                BuiltInRegistries.CONSUME_EFFECT_TYPE,
                Identifier.fromNamespaceAndPath("mvo_world", "extinguish_fire"),
                new ConsumeEffect.Type<>(MapCodec.unit(ExtinguishFireConsumeEffect.INSTANCE), StreamCodec.unit(ExtinguishFireConsumeEffect.INSTANCE))
        );
    }
}
