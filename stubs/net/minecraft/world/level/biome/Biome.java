// Plain stand-in for Minecraft's Biome: only what MVO World uses.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;

public class Biome {
    // The vanilla biome tags the mod names, by the paths of their minecraft: biomes.
    private static final Map<TagKey<Biome>, Set<String>> VANILLA_TAGS = Map.of(
            BiomeTags.IS_JUNGLE, Set.of("jungle", "sparse_jungle", "bamboo_jungle"),
            BiomeTags.IS_OCEAN, Set.of("ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean", "frozen_ocean",
                    "deep_frozen_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "warm_ocean"));
    private final ResourceKey<Biome> key;

    public Biome(ResourceKey<Biome> key) {
        this.key = key;
    }

    /**
     * Only the two listed vanilla tags ever match, unlike Minecraft, whose biome tags come from
     * data.
     */
    public boolean is(TagKey<Biome> tag) {
        return key.identifier().getNamespace().equals("minecraft")
                && VANILLA_TAGS.getOrDefault(tag, Set.of()).contains(key.identifier().getPath());
    }

    // The spawns Fabric's biome modifications add here, chosen by this biome's key and tags.
    public List<BiomeModifications.Spawn> getMobs(MobCategory category) {
        BiomeSelectionContext ctx = new BiomeSelectionContext() {
            public ResourceKey<Biome> getBiomeKey() {
                return key;
            }

            public boolean hasTag(TagKey<Biome> tag) {
                return is(tag);
            }
        };
        return BiomeModifications.SPAWNS.stream().filter(s -> s.category() == category && s.selector().test(ctx)).toList();
    }
}
