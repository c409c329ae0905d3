// Plain stand-in for Minecraft's RegistryAccess: only what MVO World uses.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.ClasspathData;
import net.minecraft.world.item.enchantment.Enchantment;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
    }

    // The level's dynamic registries; the vanilla entries the mod reads are built in.
    static RegistryAccess create() {
        // Only the enchantment registry exists here, unlike the game's, which loads every dynamic
        // registry from data; lookupOrThrow on any other key throws.
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT) {
            // An enchantment the data ships (data/<ns>/enchantment/<path>.json) is added when first asked for.
            @Override
            public Optional<Holder.Reference<Enchantment>> get(Identifier id) {
                // Data enchantments appear only once asked for by id, so stream and keySet list
                // only smite and those already fetched.
                if (super.get(id).isEmpty() && ClasspathData.read("enchantment", id) != null)
                    register(ResourceKey.create(Registries.ENCHANTMENT, id), new Enchantment());
                return super.get(id);
            }
        };
        enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("smite")), new Enchantment());
        return new Frozen(Map.of(Registries.ENCHANTMENT, enchantments));
    }

    record Frozen(Map<ResourceKey<?>, MappedRegistry<?>> registries) implements RegistryAccess {
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
            return Optional.ofNullable((Registry<E>) registries.get(key));
        }
    }
}
