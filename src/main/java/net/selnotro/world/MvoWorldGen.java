package net.selnotro.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.DeepCaveZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.entity.skeleton.CoralSkeletonEntity;
import net.selnotro.world.entity.skeleton.NetherSkeletonEntity;
import net.selnotro.world.entity.skeleton.UnderwaterSkeletonEntity;

/**
 * Registers spawn placement rules and biome modifications for variant mobs.
 */
public class MvoWorldGen {

    /**
     * Placement rules must be registered before any spawn attempt for these types, so this runs
     * during mod initialization.
     */
    public static void register() {
        // Cold Zombie — surface (ON_GROUND)
        SpawnPlacements.register(MvoWorldEntities.COLD_ZOMBIE,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules);

        // Jungle Zombie — surface (ON_GROUND)
        SpawnPlacements.register(MvoWorldEntities.JUNGLE_ZOMBIE,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules);

        // Swamp Zombie — surface (ON_GROUND)
        SpawnPlacements.register(MvoWorldEntities.SWAMP_ZOMBIE,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules);

        // Cave Zombie — custom spawn rules
        SpawnPlacements.register(MvoWorldEntities.CAVE_ZOMBIE,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CaveZombieEntity::checkCaveZombieSpawnRules);

        // Deep Cave Zombie — custom spawn rules
        SpawnPlacements.register(MvoWorldEntities.DEEP_CAVE_ZOMBIE,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                DeepCaveZombieEntity::checkDeepCaveZombieSpawnRules);

        // Nether Skeleton — custom spawn rules
        SpawnPlacements.register(MvoWorldEntities.NETHER_SKELETON,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                NetherSkeletonEntity::checkNetherSkeletonSpawnRules);

        // Underwater Skeleton — in water
        SpawnPlacements.register(MvoWorldEntities.UNDERWATER_SKELETON,
                SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                UnderwaterSkeletonEntity::checkUnderwaterSkeletonSpawnRules);

        // Coral Skeleton — in water
        SpawnPlacements.register(MvoWorldEntities.CORAL_SKELETON,
                SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CoralSkeletonEntity::checkCoralSkeletonSpawnRules);

        // Cold Zombies — Frozen Ocean and other snowy, cold biomes
        BiomeModifications.addSpawn(
                ctx -> {
                    // Matching is on the biome's path only, so biomes from any namespace whose
                    // names contain these words also qualify.
                    String path = ctx.getBiomeKey().identifier().getPath();
                    // The "frozen_ocean" check is already covered by "frozen"; any path with
                    // "ice", such as one containing "ice_spikes", also matches; "grove" only as
                    // the whole path.
                    return path.contains("frozen_ocean") || path.contains("snowy")
                            || path.contains("frozen") || path.equals("grove")
                            || path.contains("ice");
                },
                MobCategory.MONSTER,
                MvoWorldEntities.COLD_ZOMBIE,
                100, 2, 4
        );

        // Jungle Zombies — jungle biomes
        BiomeModifications.addSpawn(
                BiomeSelectors.tag(BiomeTags.IS_JUNGLE),
                MobCategory.MONSTER,
                MvoWorldEntities.JUNGLE_ZOMBIE,
                100, 2, 4
        );

        // Swamp Zombies — Swamp, Mangrove Swamp
        BiomeModifications.addSpawn(
                ctx -> {
                    // Substring match, so both "swamp" and "mangrove_swamp" match, as does any
                    // modded biome with "swamp" in its path.
                    String path = ctx.getBiomeKey().identifier().getPath();
                    return path.contains("swamp");
                },
                MobCategory.MONSTER,
                MvoWorldEntities.SWAMP_ZOMBIE,
                100, 2, 4
        );

        // Cave Zombies — all biomes (with custom spawn rules)
        BiomeModifications.addSpawn(
                BiomeSelectors.all(),
                MobCategory.MONSTER,
                MvoWorldEntities.CAVE_ZOMBIE,
                60, 1, 3
        );

        // Deep Cave Zombies — all biomes (with custom spawn rules)
        BiomeModifications.addSpawn(
                BiomeSelectors.all(),
                MobCategory.MONSTER,
                MvoWorldEntities.DEEP_CAVE_ZOMBIE,
                8, 1, 2
        );

        // Nether Skeletons — Soul Sand Valley
        BiomeModifications.addSpawn(
                ctx -> {
                    // Only Soul Sand Valley style names match; other nether biomes get no nether
                    // skeletons from this rule.
                    String path = ctx.getBiomeKey().identifier().getPath();
                    return path.contains("soul_sand_valley");
                },
                MobCategory.MONSTER,
                MvoWorldEntities.NETHER_SKELETON,
                80, 1, 3
        );

        // Underwater Skeletons — ocean biomes
        BiomeModifications.addSpawn(
                BiomeSelectors.tag(BiomeTags.IS_OCEAN),
                MobCategory.MONSTER,
                MvoWorldEntities.UNDERWATER_SKELETON,
                50, 1, 2
        );

        // Coral Skeletons — warm ocean and lukewarm ocean
        BiomeModifications.addSpawn(
                ctx -> {
                    // "lukewarm_ocean" and "deep_lukewarm_ocean" already contain "warm_ocean", so
                    // the second check never changes the result.
                    String path = ctx.getBiomeKey().identifier().getPath();
                    return path.contains("warm_ocean") || path.contains("lukewarm_ocean");
                },
                MobCategory.MONSTER,
                MvoWorldEntities.CORAL_SKELETON,
                40, 1, 2
        );
    }
}
