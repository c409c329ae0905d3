package net.selnotro.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;

/**
 * Holds the mod's potions as registry holders, which brewing and potion contents refer to. The
 * holders stay null until register() runs.
 */
public class MvoWorldPotions {
    public static Holder<Potion> WEAK_SLOWNESS;
    public static Holder<Potion> WEAK_POISON;
    public static Holder<Potion> WITHER;

    public static void register() {
        // The durations are in ticks: 900 is 45 s and 600 is 30 s. Amplifier 0 means level I.
        WEAK_SLOWNESS = Registry.registerForHolder(
                BuiltInRegistries.POTION,
                ResourceKey.create(BuiltInRegistries.POTION.key(), Identifier.fromNamespaceAndPath("mvo_world", "weak_slowness")),
                new Potion("weak_slowness", new MobEffectInstance(MobEffects.SLOWNESS, 900, 0))
        );

        WEAK_POISON = Registry.registerForHolder(
                BuiltInRegistries.POTION,
                ResourceKey.create(BuiltInRegistries.POTION.key(), Identifier.fromNamespaceAndPath("mvo_world", "weak_poison")),
                new Potion("weak_poison", new MobEffectInstance(MobEffects.POISON, 600, 0))
        );

        WITHER = Registry.registerForHolder(
                BuiltInRegistries.POTION,
                ResourceKey.create(BuiltInRegistries.POTION.key(), Identifier.fromNamespaceAndPath("mvo_world", "wither")),
                new Potion("wither", new MobEffectInstance(MobEffects.WITHER, 600, 0))
        );
    }
}
