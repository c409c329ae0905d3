// Plain stand-in for Minecraft's BiomeTags: only what MVO World uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> IS_JUNGLE = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_jungle"));
    public static final TagKey<Biome> IS_OCEAN = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_ocean"));
}
