/*
 * Every 2400 calls, each player below y 0 without sky view has a 30 percent chance of an
 * underground patrol. The patrol is two or three cave zombies around a floor spot 12 to 35 blocks
 * away on each axis. Below y -40 a deep cave zombie may join them. The tick counter is static,
 * shared by every level that calls tick.
 */
package net.selnotro.world.patrol;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.DeepCaveZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;

public class ZombieUndergroundPatrolManager {

    private static int tickCounter = 0;
    private static final int SPAWN_INTERVAL = 2400;

    public static void tick(ServerLevel level) {
        tickCounter++;
        if (tickCounter % SPAWN_INTERVAL != 0) return;

        RandomSource rng = level.getRandom();

        for (ServerPlayer player : level.players()) {
            BlockPos pos = player.blockPosition();
            // Nur spawnen wenn Spieler unterirdisch ist
            if (pos.getY() < 0 && !level.canSeeSky(pos)) {
                // A roll above 0.3 skips the player, so about 30 percent go on to a spawn attempt.
                if (rng.nextFloat() > 0.3f) continue;
                trySpawnUndergroundPatrol(level, player, rng);
            }
        }
    }

    private static void trySpawnUndergroundPatrol(ServerLevel level, ServerPlayer player,
                                                  RandomSource rng) {
        BlockPos playerPos = player.blockPosition();

        for (int attempt = 0; attempt < 10; attempt++) {
            // Axis offsets are 12 to 35 blocks with a random sign, and dy from -4 to 3 keeps the
            // spot near the player's height.
            int dx = (rng.nextInt(24) + 12) * (rng.nextBoolean() ? 1 : -1);
            int dz = (rng.nextInt(24) + 12) * (rng.nextBoolean() ? 1 : -1);
            int dy = rng.nextInt(8) - 4;

            BlockPos spawnPos = playerPos.offset(dx, dy, dz);
            // Any failed check discards the attempt; up to 10 tries, and the first spot passing
            // all four checks is used.
            if (spawnPos.getY() >= 0) continue;
            if (level.canSeeSky(spawnPos)) continue;
            if (!level.getBlockState(spawnPos.below()).isSolid()) continue;
            if (!level.getBlockState(spawnPos).isAir()) continue;

            // Cave-Zombies spawnen
            int count = 2 + rng.nextInt(2);
            for (int i = 0; i < count; i++) {
                CaveZombieEntity zombie = MvoWorldEntities.CAVE_ZOMBIE.create(
                        level, EntitySpawnReason.PATROL);
                if (zombie == null) continue;
                // nextInt(4) - 2 gives -2..1 per axis; a position without air over a solid floor
                // is skipped, like spawnPos.
                BlockPos off = spawnPos.offset(rng.nextInt(4)-2, 0, rng.nextInt(4)-2);
                if (!level.getBlockState(off).isAir() || !level.getBlockState(off.below()).isSolid()) continue;
                zombie.setPos(off.getX() + 0.5, off.getY(), off.getZ() + 0.5);
                zombie.finalizeSpawn(level, level.getCurrentDifficultyAt(off),
                        EntitySpawnReason.PATROL, null);
                level.addFreshEntity(zombie);
            }

            // Tiefe Variante sehr tief
            if (spawnPos.getY() < -40 && rng.nextFloat() < 0.1f) {
                DeepCaveZombieEntity deep = MvoWorldEntities.DEEP_CAVE_ZOMBIE.create(
                        level, EntitySpawnReason.PATROL);
                if (deep != null) {
                    deep.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
                    deep.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos),
                            EntitySpawnReason.PATROL, null);
                    level.addFreshEntity(deep);
                }
            }
            // Stops after the first valid anchor, however many zombies actually spawned.
            return;
        }
    }
}
