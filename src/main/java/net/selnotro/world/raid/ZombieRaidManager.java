/*
 * Runs zombie raids tied to single players. Once a second, tick turns a player's Bad Omen into a
 * new raid and advances each raid whose owner is in the given level. Each raid's progress is a
 * ZombieRaidState keyed by owner UUID, and raidMobIds holds the UUIDs of spawned raid mobs so
 * tickRaid can tell them apart from other zombies. startRaid spawns the first wave at once.
 * tickRaid then recounts survivors around the start point and, after each cleared wave, waits and
 * calls spawnWave; when the fourth wave is beaten, giveRaidRewards pays out. All of this state is
 * static and shared by every level passed to tick.
 */
package net.selnotro.world.raid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.item.MvoWorldItems;

public class ZombieRaidManager {

    /**
     * Keyed by owner UUID; an entry's presence is what hasActiveRaid reports and what stops a
     * player from starting a second raid.
     */
    private static final Map<UUID, ZombieRaidState> activeRaids = new HashMap<>();
    /**
     * Filled by spawnRaidMob before each mob enters the world; tickRaid filters nearby zombies
     * against it.
     */
    private static final Set<UUID> raidMobIds = new HashSet<>();
    private static int tickCounter = 0;

    public static void tick(ServerLevel level) {
        tickCounter++;
        // Lets the rest run only on each 20th call, e.g. calls 20, 40 and 60.
        if (tickCounter % 20 != 0) return; // every second

        // Check for players with bad omen
        for (ServerPlayer player : level.players()) {
            // Only players without a raid are checked, so a Bad Omen gained mid-raid stays on the
            // player until that raid ends.
            if (!activeRaids.containsKey(player.getUUID())) {
                boolean hasBadOmen = player.hasEffect(MobEffects.BAD_OMEN);
                if (hasBadOmen) {
                    // Clearing the effect keeps the scan after this raid ends from starting
                    // another raid from the same effect.
                    player.removeEffect(MobEffects.BAD_OMEN);
                    startRaid(level, player);
                }
            }
        }

        // Tick active raids
        activeRaids.entrySet().removeIf(entry -> {
            ServerPlayer player = level.getServer().getPlayerList().getPlayer(entry.getKey());
            // An owner who is no longer on the server loses the raid entirely, with no rewards.
            if (player == null) return true;
            // A raid waits while its owner is in another dimension.
            if (!level.players().contains(player)) return false;
            // removeIf deletes the entry when tickRaid reports the raid finished.
            return tickRaid(level, player, entry.getValue());
        });
    }

    private static void startRaid(ServerLevel level, ServerPlayer player) {
        ZombieRaidState state = new ZombieRaidState();
        // Wave sizes come out as 6, 8, 10 and 12, 36 mobs in all.
        state.totalWaves = 4;
        state.currentWave = 0;
        state.mobsAlive = 0;
        // Fixed at the start, so spawns and counting stay centred here even if the player walks
        // away.
        state.raidPos = player.blockPosition();
        activeRaids.put(player.getUUID(), state);

        player.sendSystemMessage(Component.literal("§cThe undead stir... A raid is coming!"), true);
        // The first wave comes immediately, so currentWave is already 1 when tickRaid first runs.
        spawnWave(level, player, state);
    }

    /**
     * Returns true when the raid is finished and should be removed. Runs once per second, so each
     * run adds 20 game ticks to the wave delay.
     */
    private static boolean tickRaid(ServerLevel level, ServerPlayer player, ZombieRaidState state) {
        // Count alive raid mobs near where the raid started
        state.mobsAlive = level.getEntitiesOfClass(Zombie.class,
                new AABB(state.raidPos).inflate(96),
                z -> raidMobIds.contains(z.getUUID())
        ).size();

        // The count only sees Zombie instances within 96 blocks of raidPos on each axis; spawns
        // sit at most 71 blocks away per axis, so a fresh wave is inside, but a raid mob that
        // wanders farther, or one whose type is not a Zombie, counts as gone.
        if (state.mobsAlive <= 0) {
            // Wave cleared
            if (state.currentWave >= state.totalWaves) {
                // Raid complete!
                player.sendSystemMessage(Component.literal("§aThe raid has been defeated!"), true);
                // Rewards go into the owner's inventory before the entry is dropped.
                giveRaidRewards(level, player);
                return true; // remove from active
            } else {
                // Spawn next wave after a delay
                state.waveDelayTicks += 20;
                // Counted in game ticks, so 100 means 5 seconds between waves.
                if (state.waveDelayTicks >= 100) {
                    // The reset makes the next cleared wave wait another five runs too: 20, 40,
                    // 60, 80, 100.
                    state.waveDelayTicks = 0;
                    spawnWave(level, player, state);
                }
            }
        }

        // The entry stays while mobs remain or the delay is still counting.
        return false;
    }

    private static void spawnWave(ServerLevel level, ServerPlayer player, ZombieRaidState state) {
        // Incremented before spawning, so the shown wave number, the size and the mob choice all
        // use 1 to 4.
        state.currentWave++;
        player.sendSystemMessage(
                Component.literal("§cWave " + state.currentWave + " of " + state.totalWaves + "!"), true
        );

        // Waves spawn around where the raid started, where tickRaid counts them.
        BlockPos center = state.raidPos;
        // The biome's registry path steers mob choice by substring; with no key it is empty and
        // matches none of spawnRaidMob's checks.
        String biome = level.getBiome(center).unwrapKey()
                .map(k -> k.identifier().getPath()).orElse("");

        int waveSize = 4 + state.currentWave * 2; // 6, 8, 10, 12

        for (int i = 0; i < waveSize; i++) {
            spawnRaidMob(level, center, biome, state.currentWave);
        }
    }

    private static void spawnRaidMob(ServerLevel level, BlockPos center, String biome, int wave) {

        BlockPos pos = findSurfaceNear(level, center);

        RandomSource rng = level.getRandom();

        EntityType<?> type;

        // Wave 1 is always plain zombies; later waves test the biome name in order swamp, jungle,
        // cold, then fall back to a coin flip between vanilla and cave zombies.
        if (wave <= 1) {
            type = EntityTypes.ZOMBIE;
        } else if (biome.contains("swamp")) {
            type = MvoWorldEntities.SWAMP_ZOMBIE;
        } else if (biome.contains("jungle")) {
            type = MvoWorldEntities.JUNGLE_ZOMBIE;
        } else if (biome.contains("snowy") || biome.contains("frozen") || biome.contains("ice")) {
            type = MvoWorldEntities.COLD_ZOMBIE;
        } else {
            type = rng.nextBoolean() ?
                EntityTypes.ZOMBIE :
                MvoWorldEntities.CAVE_ZOMBIE;
        }

        var mob = type.create(level, EntitySpawnReason.EVENT);

        // A null or non-Mob result is skipped, leaving the wave one mob short.
        if (mob instanceof Mob m) {
            m.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            m.finalizeSpawn(level, level.getCurrentDifficultyAt(pos),
                    EntitySpawnReason.EVENT, null);
            // Recorded before addFreshEntity, so the UUID is tracked by the time the mob is in the
            // world.
            raidMobIds.add(m.getUUID());
            level.addFreshEntity(m);
        }
    }

    private static BlockPos findSurfaceNear(ServerLevel level, BlockPos center) {

        RandomSource rng = level.getRandom();

        for (int attempt = 0; attempt < 10; attempt++) {

            // Each axis lands 24 to 71 blocks from the centre with a random sign: nextInt 0 with a
            // negative flip gives -24, 47 with a positive flip gives 71.
            int dx = (rng.nextInt(48) + 24) * (rng.nextBoolean() ? 1 : -1);
            int dz = (rng.nextInt(48) + 24) * (rng.nextBoolean() ? 1 : -1);

            int x = center.getX() + dx;
            int z = center.getZ() + dz;

            // The top of the highest motion-blocking block that is not leaves, so mobs stand on
            // ground or structures rather than on tree canopies.
            int y = level.getHeight(
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    x,
                    z
            );

            return new BlockPos(x, y, z);
        }

        return center;
    }

    private static void giveRaidRewards(ServerLevel level, ServerPlayer player) {
        RandomSource rng = level.getRandom();

        // Three of each custom flesh, the ingredients FleshArrowRecipe turns into tipped arrows.
        player.getInventory().placeItemBackInInventory(
                new ItemStack(MvoWorldItems.POISON_ROTTEN_FLESH, 3)
        );
        player.getInventory().placeItemBackInInventory(
                new ItemStack(MvoWorldItems.COLD_ROTTEN_FLESH, 3)
        );

        // chance for bonus enchanted book
        if (rng.nextFloat() < 0.3f) {
            // nextFloat is uniform in [0, 1), so this runs in about three raids out of ten.
            player.getInventory().placeItemBackInInventory(
                    new ItemStack(
                            Items.ENCHANTED_BOOK
                    )
            );
        }
    }

    /**
     * True while an entry exists, including while its owner is in another dimension.
     */
    public static boolean hasActiveRaid(UUID playerId) {
        return activeRaids.containsKey(playerId);
    }
}
