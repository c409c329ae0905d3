package net.selnotro.world.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Server-side tick manager that converts normal fire to persistent soul fire
 * within a radius of any placed Soul Skeleton Skull.
 */
public class SkullFireConversionManager {

    /**
     * Converts fire within a 7x7x7 cube, from 3 blocks below to 3 blocks above the skull on every
     * axis.
     */
    private static final int FIRE_CONVERT_RADIUS = 3;

    /** Positions of all active skulls, keyed by dimension. */
    private static final Map<ResourceKey<Level>, Set<BlockPos>> skullPositions = new HashMap<>();

    /**
     * Called when a skull is placed in the world.
     */
    public static void onSkullPlaced(ServerLevel level, BlockPos pos) {
        // Stores an immutable copy, because a caller's mutable position would otherwise change the
        // set key later.
        skullPositions.computeIfAbsent(level.dimension(), k -> new HashSet<>()).add(pos.immutable());
    }

    /**
     * Called when a skull is removed from the world.
     */
    public static void onSkullRemoved(ServerLevel level, BlockPos pos) {
        Set<BlockPos> set = skullPositions.get(level.dimension());
        // Removing an unknown position or dimension does nothing.
        if (set != null) set.remove(pos);
    }

    /**
     * Called every server tick to convert fire to persistent soul fire near skulls.
     */
    public static void tick(ServerLevel level) {
        // Each dimension is scanned separately, so a skull only converts fire in the level it was
        // placed in.
        Set<BlockPos> positions = skullPositions.get(level.dimension());
        if (positions == null || positions.isEmpty()) return;

        // Each skull scans 343 positions every tick; overlapping cubes are scanned more than once.
        for (BlockPos center : positions) {
            convertFireInRadius(level, center);
        }
    }

    private static void convertFireInRadius(ServerLevel level, BlockPos center) {
        BlockPos.betweenClosed(center.offset(-FIRE_CONVERT_RADIUS, -FIRE_CONVERT_RADIUS, -FIRE_CONVERT_RADIUS),
                               center.offset(FIRE_CONVERT_RADIUS, FIRE_CONVERT_RADIUS, FIRE_CONVERT_RADIUS))
                .forEach(pos -> {
                    BlockState s = level.getBlockState(pos);
                    if (s.is(Blocks.FIRE)) {
                        // betweenClosed reuses a mutable position, so copy it
                        level.setBlock(BlockPos.of(pos.asLong()),
                                MvoWorldBlocks.PERSISTENT_SOUL_FIRE.defaultBlockState(), 3);
                    }
                });
    }
}
