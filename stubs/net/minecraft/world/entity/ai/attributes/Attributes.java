// Plain stand-in for Minecraft's Attributes: only what MVO World uses.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Attributes {
    public static final Holder<Attribute> ARMOR = reg("armor", 0.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = reg("attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_SPEED = reg("attack_speed", 4.0);
    public static final Holder<Attribute> FOLLOW_RANGE = reg("follow_range", 32.0);
    public static final Holder<Attribute> MAX_HEALTH = reg("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = reg("movement_speed", 0.7);

    private static Holder<Attribute> reg(String name, double defaultValue) {
        // Minecraft registers ranged attributes with minimum and maximum bounds; here only the
        // default value is kept.
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceKey.create(Registries.ATTRIBUTE, Identifier.withDefaultNamespace(name)), new Attribute(defaultValue));
    }
}
