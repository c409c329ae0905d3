/*
 * Once per CHECK_INTERVAL calls, decides for each player in the level whether a surface zombie
 * patrol spawns. Each player has a threat score from 0 to 1. Zombie kills raise it through
 * onZombieKilled, and so does each night check spent under open sky. A higher score gives a higher
 * spawn chance. A spawn attempt resets the score and starts a cooldown counted down one interval
 * per check. All state is static and keyed by player UUID, shared by every level that calls tick.
 */
package net.selnotro.world.patrol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.levelgen.Heightmap;

public class ZombiePatrolManager {

    private static final Map<UUID, Float> threatScores = new HashMap<>();
    private static final Map<UUID, Integer> patrolCooldown = new HashMap<>();

    private static int tickCounter = 0;

    private static final float THREAT_PER_VARIANT_KILL = 0.12f;
    private static final float THREAT_PER_ZOMBIE_KILL = 0.03f;
    private static final float THREAT_MAX = 1.0f;

    private static final int CHECK_INTERVAL = 1200; // 1 Minute

    public static void tick(ServerLevel level) {
        tickCounter++;
        // 1200 calls is one minute at 20 ticks per second.
        if(tickCounter % CHECK_INTERVAL != 0) return;

        RandomSource rng = level.getRandom();
        int skyDarken = level.getSkyDarken();
        // A sky darkness of 4 or more counts as night.
        boolean isNight = skyDarken >= 4; // Nachts

        List<ServerPlayer> players = level.players();

        for(ServerPlayer player : players) {
            UUID id = player.getUUID();
            int cooldown = patrolCooldown.getOrDefault(id, 0);
            // A cooldown of 4800 skips four checks (4800, 3600, 2400, 1200 down to 0), and the
            // player is eligible again at the fifth.
            if(cooldown > 0) {
                patrolCooldown.put(id, cooldown - CHECK_INTERVAL);
                continue;
            }

            if (isNight) {
                float threat = threatScores.getOrDefault(id, 0f);

                // Naturaler Anstieg wenn Spieler draußen ist
                boolean outdoors = level.canSeeSky(player.blockPosition());
                // Only night checks under open sky add 0.10, capped at 1.0.
                if(outdoors) {
                    threat = Math.min(THREAT_MAX, threat + 0.10f);
                    threatScores.put(id, threat);
                }

                // Patrouille spawnen? Wahrscheinlichkeit hängt von Bedrohung ab
                float spawnChance = 0.1f + threat * 0.7f;
                if(rng.nextFloat() < spawnChance) {
                    // Score and cooldown are reset even when no spawn spot was found.
                    trySpawnPatrol(level, player, rng);
                    // Bedrohung nach Spawn reset
                    threatScores.put(id, 0f);
                    patrolCooldown.put(id, 4800); // 4 Minuten Cooldown
                }
            }
        }
    }

    /**
     * Starting from 0, eight variant kills give 0.96 and a ninth caps at 1.0, while plain kills
     * add 0.03; kills count at any time, but the score is only used at night.
     */
    public static void onZombieKilled(ServerPlayer player, boolean isVariant) {
        UUID id = player.getUUID();
        float threat = threatScores.getOrDefault(id, 0f);
        threat += isVariant ? THREAT_PER_VARIANT_KILL : THREAT_PER_ZOMBIE_KILL;
        threatScores.put(id, Math.min(THREAT_MAX, threat));
    }

    private static void trySpawnPatrol(ServerLevel level, ServerPlayer player, RandomSource rng) {
        BlockPos playerPos = player.blockPosition();

        for(int attempt = 0; attempt < 20; attempt++) {
            // Each axis offset is 32 to 95 blocks with a random sign, so a patrol is always at
            // least 32 blocks away on both axes.
            int dx = (rng.nextInt(64) + 32) * (rng.nextBoolean() ? 1 : -1);
            int dz = (rng.nextInt(64) + 32) * (rng.nextBoolean() ? 1 : -1);
            int x = playerPos.getX() + dx;
            int z = playerPos.getZ() + dz;
            // Surface height of the column, ignoring leaves.
            int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos spawnPos = new BlockPos(x, y, z);

            // Up to 20 tries; the first column with open sky gets the patrol, otherwise none
            // spawns.
            if(!level.canSeeSky(spawnPos)) continue;

            // 3 to 5 plain zombies, each moved -3 to 2 blocks on x and z at the surface height.
            int zombieCount = 3 + rng.nextInt(3);
            for(int i = 0; i < zombieCount; i++) {
                Zombie zombie = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.PATROL);
                if(zombie == null) continue;
                BlockPos off = spawnPos.offset(rng.nextInt(6) - 3, 0, rng.nextInt(6) - 3);
                zombie.setPos(off.getX() + 0.5, off.getY(), off.getZ() + 0.5);
                level.addFreshEntity(zombie);
            }
            return;
        }
    }
}
