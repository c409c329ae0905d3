// Plain stand-in for Minecraft's MobEffects: only what MVO World uses.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class MobEffects {
    public static final Holder<MobEffect> SPEED = reg("speed");
    public static final Holder<MobEffect> SLOWNESS = reg("slowness");
    public static final Holder<MobEffect> STRENGTH = reg("strength");
    public static final Holder<MobEffect> NAUSEA = reg("nausea");
    public static final Holder<MobEffect> BLINDNESS = reg("blindness");
    public static final Holder<MobEffect> HUNGER = reg("hunger");
    public static final Holder<MobEffect> WEAKNESS = reg("weakness");
    public static final Holder<MobEffect> POISON = reg("poison");
    public static final Holder<MobEffect> WITHER = reg("wither");
    public static final Holder<MobEffect> GLOWING = reg("glowing");
    public static final Holder<MobEffect> LEVITATION = reg("levitation");
    public static final Holder<MobEffect> BAD_OMEN = reg("bad_omen");

    private static Holder<MobEffect> reg(String name) {
        // Each effect here is a bare MobEffect, without the category, colour and attribute
        // modifiers Minecraft gives it.
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace(name)), new MobEffect());
    }
}
