/*
 * Tests where the mod's monsters may spawn in the shared overworld at NORMAL difficulty: the
 * exact, ordered monster list of each biome, the placement rules for depth, water, floor, light
 * and difficulty, and the filter that keeps plain zombies out of variant biomes for natural spawns
 * only. Biome lists are read by setting a biome key on one block and reading it back; placements
 * go through SpawnPlacements.checkSpawnRules with the level random.
 */
package net.selnotro.world;

import static net.selnotro.world.entity.MvoWorldEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications.Spawn;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SpawnRulesTest {
    private static final EntitySpawnReason NATURAL = EntitySpawnReason.NATURAL;

    /**
     * Difficulty is reset on every call, since the placement test switches this same shared level
     * to PEACEFUL.
     */
    private static ServerLevel level() {
        DevLauncher.start();
        DevLauncher.overworld.setDifficulty(Difficulty.NORMAL);
        return DevLauncher.overworld;
    }

    private static List<Spawn> spawns(ServerLevel level, String ns, String path) {
        // Each biome path gets its own block at x 9000, with z taken from the path's hash code,
        // and the monster list comes back in stored order.
        BlockPos pos = new BlockPos(9000, 64, path.hashCode());
        level.setBiome(pos, ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath(ns, path)));
        return level.getBiome(pos).value().getMobs(MobCategory.MONSTER);
    }

    private static List<EntityType<?>> types(ServerLevel level, String ns, String path) {
        return spawns(level, ns, path).stream().map(Spawn::type).toList();
    }

    // A dark spot (stone below, a stone roof above), optionally holding water, in the given biome.
    private static BlockPos spot(ServerLevel level, int x, int y, boolean wet, String biome) {
        // All spots share z 9000 and differ by x; the roof at y+4 leaves the spot and the three
        // blocks above it open, and only the spot block gets the biome.
        BlockPos pos = new BlockPos(x, y, 9000);
        level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(pos.offset(0, 4, 0), Blocks.STONE.defaultBlockState(), 3);
        if (wet) level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        level.setBiome(pos, ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(biome)));
        return pos;
    }

    private static boolean check(ServerLevel level, EntityType<?> type, BlockPos pos, EntitySpawnReason reason) {
        return SpawnPlacements.checkSpawnRules(type, level, reason, pos, level.random);
    }

    @Test
    void biomeMonsterListsHoldEachVariantWhereItBelongs() {
        ServerLevel level = level();
        // Lists are compared whole and in order, so an extra entry or a changed order fails these
        // checks.
        assertEquals(List.of(CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), types(level, "minecraft", "plains"));
        assertEquals(List.of(COLD_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE, UNDERWATER_SKELETON), types(level, "minecraft", "frozen_ocean"));
        assertEquals(List.of(JUNGLE_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), types(level, "minecraft", "bamboo_jungle"));
        assertEquals(List.of(SWAMP_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), types(level, "minecraft", "swamp"));
        assertEquals(List.of(SWAMP_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), types(level, "minecraft", "mangrove_swamp"));
        assertEquals(List.of(CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE, NETHER_SKELETON), types(level, "minecraft", "soul_sand_valley"));
        assertEquals(List.of(CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE, UNDERWATER_SKELETON, CORAL_SKELETON), types(level, "minecraft", "deep_lukewarm_ocean"));
        // Tags go by key: a modded "jungle" is in no vanilla tag, while path rules match any namespace.
        assertEquals(List.of(COLD_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), types(level, "othermod", "snowy_jungle"));
        // Index 3 of warm_ocean's list is the coral entry: weight 40, groups of 1 to 2.
        Spawn coral = spawns(level, "minecraft", "warm_ocean").get(3);
        assertEquals(List.of(CORAL_SKELETON, 40, 1, 2), List.of(coral.type(), coral.weight(), coral.minGroup(), coral.maxGroup()));
    }

    @Test
    void placementRulesCheckDepthWaterDarknessAndDifficulty() {
        ServerLevel level = level();
        // Cave zombies pass at y -1 but not at y 0; deep cave zombies fail at -40 and pass at -41.
        assertTrue(check(level, CAVE_ZOMBIE, spot(level, 9100, -1, false, "plains"), NATURAL));
        assertFalse(check(level, CAVE_ZOMBIE, spot(level, 9101, 0, false, "plains"), NATURAL));
        assertFalse(check(level, DEEP_CAVE_ZOMBIE, spot(level, 9102, -40, false, "plains"), NATURAL));
        assertTrue(check(level, DEEP_CAVE_ZOMBIE, spot(level, 9103, -41, false, "plains"), NATURAL));
        // Two roofed spots at y 40 in warm_ocean, one filled with water; both water skeleton types
        // accept only the wet one.
        BlockPos wet = spot(level, 9104, 40, true, "warm_ocean"), dry = spot(level, 9105, 40, false, "warm_ocean");
        for (EntityType<?> type : List.of(UNDERWATER_SKELETON, CORAL_SKELETON)) {
            assertTrue(check(level, type, wet, NATURAL));
            assertFalse(check(level, type, dry, NATURAL));
        }
        // The nether skeleton's rule accepts the dry roofed spot even in an ocean biome.
        assertTrue(check(level, NETHER_SKELETON, dry, NATURAL));
        // Nothing solid to stand on; open sky by day is too bright.
        assertFalse(check(level, NETHER_SKELETON, dry.above(), NATURAL));
        // This spot has a stone floor but no roof, so with the day time at 1000 only its light can
        // reject it.
        BlockPos lit = new BlockPos(9106, 40, 9000);
        level.setBlock(lit.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setDayTime(1000);
        assertFalse(check(level, NETHER_SKELETON, lit, NATURAL));
        // A spot built like the one that passed at NORMAL fails at PEACEFUL; NORMAL is restored
        // for the rest of this shared level's use.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(check(level, CAVE_ZOMBIE, spot(level, 9107, -1, false, "plains"), NATURAL));
        level.setDifficulty(Difficulty.NORMAL);
    }

    @Test
    void plainZombiesSpawnNaturallyOnlyOutsideVariantBiomes() {
        ServerLevel level = level();
        BlockPos cold = spot(level, 9200, 64, false, "snowy_taiga"), jungle = spot(level, 9201, 64, false, "sparse_jungle");
        assertFalse(check(level, EntityTypes.ZOMBIE, cold, NATURAL));
        assertFalse(check(level, EntityTypes.ZOMBIE, jungle, NATURAL));
        assertTrue(check(level, EntityTypes.ZOMBIE, spot(level, 9202, 64, false, "plains"), NATURAL));
        // The same cold spot passes for a spawner, so the filter holds back only NATURAL spawns.
        assertTrue(check(level, EntityTypes.ZOMBIE, cold, EntitySpawnReason.SPAWNER));
        // Only the plain zombie is filtered: its variants and other monsters still spawn there.
        assertTrue(check(level, COLD_ZOMBIE, cold, NATURAL));
        assertTrue(check(level, EntityTypes.SKELETON, jungle, NATURAL));
    }
}
