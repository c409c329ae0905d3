/*
 * Tests zombie packs and related spawn effects in the shared overworld: a natural jungle zombie
 * spawn leads a pack that is buffed after a delay, other reasons and types start nothing, rotten
 * flesh widens follow range, and a cold zombie in a cold biome at night rides a tamed horse. Mobs
 * spawn at x 4000 or beyond, and everything past x 3900 is discarded after each test.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.selnotro.world.entity.ColdZombieHorseEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.pack.ZombiePackSpawner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ZombiePackTest {
    // Level seed 4096 rolls 0.098 first (a pack); seed 29 rolls 0.73, then 0.047 (no pack, a horseman).
    private static final long PACK = 4096, HORSE = 29;

    private static ServerLevel level() {
        DevLauncher.start();
        return DevLauncher.overworld;
    }

    // A mob at (x, 64, 0) on a stone floor finishes its spawn with the reseeded level random; then one tick.
    private static <T extends Zombie> T spawn(EntityType<T> type, int x, EntitySpawnReason reason, long seed) {
        ServerLevel level = level();
        // The 13 by 13 stone floor at y 63 is wider than the 4.5-block box the followers are
        // checked in.
        for (int dx = -6; dx <= 6; dx++) for (int dz = -6; dz <= 6; dz++) level.setBlock(new BlockPos(x + dx, 63, dz), Blocks.STONE.defaultBlockState(), 3);
        T mob = type.create(level, reason);
        mob.setPos(x + 0.5, 64, 0.5);
        level.addFreshEntity(mob);
        // Reseeding after the mob joins the level means finalizeSpawn's rolls start from the given
        // seed.
        level.getRandom().setSeed(seed);
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), reason, null);
        tick(1);
        return mob;
    }

    private static List<Zombie> others(Zombie z) {
        // Any Zombie, subclasses included, within 8 blocks of the box, except the mob itself.
        return z.level().getEntitiesOfClass(Zombie.class, z.getBoundingBox().inflate(8), e -> e != z);
    }

    private static void tick(int n) {
        for (int i = 0; i < n; i++) level().tick(() -> true);
    }

    @AfterEach
    void clear() {
        // The tick after discarding lets the level drop those entities before the next test.
        level().entities.forEach(e -> { if (e.getX() > 3900) e.discard(); });
        tick(1);
    }

    @Test
    void naturalVariantSpawnLeadsOnePackWithAnAura() {
        Zombie leader = spawn(MvoWorldEntities.JUNGLE_ZOMBIE, 4000, EntitySpawnReason.NATURAL, PACK);
        assertTrue(ZombiePackSpawner.LEADER_IDS.contains(leader.getUUID()));
        assertEquals(30.0F, leader.getHealth());
        List<Zombie> pack = others(leader);
        // The leader stands at 4000.5, 0.5, so followers must lie within 4.5 blocks of it on x and
        // z, on the floor at y 64.
        assertTrue(pack.size() >= 2 && pack.size() <= 5, "followers: " + pack.size());
        for (Zombie f : pack) {
            assertSame(MvoWorldEntities.JUNGLE_ZOMBIE, f.getType());
            assertEquals(64.0, f.getY());
            assertTrue(f.getX() >= 3995.5 && f.getX() <= 4004.5 && f.getZ() >= -4.5 && f.getZ() <= 4.5);
        }
        // Another natural spawn of the leader starts no second pack and no second buff.
        level().getRandom().setSeed(PACK);
        // Reseeding with PACK replays the pack roll, so only the recorded leader id can prevent a
        // second pack; the zombie at x 4020 is 20 blocks off, outside others' reach.
        leader.finalizeSpawn(level(), level().getCurrentDifficultyAt(leader.blockPosition()), EntitySpawnReason.NATURAL, null);
        Zombie far = spawn(EntityTypes.ZOMBIE, 4020, EntitySpawnReason.TRIGGERED, 1);
        assertEquals(pack.size(), others(leader).size());
        // Max health still at 30 shows the leader's buff is not applied twice.
        assertEquals(30.0, leader.getAttributeValue(Attributes.MAX_HEALTH));

        // Followers lack speed after these 38 ticks and have both speed and strength one tick
        // later; the leader and the far zombie get no speed.
        tick(38);
        assertFalse(pack.get(0).hasEffect(MobEffects.SPEED));
        tick(1);
        for (Zombie f : pack) assertTrue(f.hasEffect(MobEffects.SPEED) && f.hasEffect(MobEffects.STRENGTH));
        assertFalse(leader.hasEffect(MobEffects.SPEED) || far.hasEffect(MobEffects.SPEED));
    }

    @Test
    void nonNaturalSpawnOrNonVariantStartsNothing() {
        // A spawner spawn, a plain zombie and a deep cave zombie each start no pack even with the
        // PACK seed; 100 blocks apart, none shows up in another's search.
        for (Zombie z : List.of(spawn(MvoWorldEntities.CAVE_ZOMBIE, 4100, EntitySpawnReason.SPAWNER, PACK),
                spawn(EntityTypes.ZOMBIE, 4200, EntitySpawnReason.NATURAL, PACK),
                spawn(MvoWorldEntities.DEEP_CAVE_ZOMBIE, 4300, EntitySpawnReason.NATURAL, PACK))) {
            assertFalse(ZombiePackSpawner.LEADER_IDS.contains(z.getUUID()));
            assertTrue(others(z).isEmpty());
        }
    }

    @Test
    void meatCarrierNearbyWidensFollowRangeUntilHeLeaves() {
        Zombie zombie = spawn(EntityTypes.ZOMBIE, 4400, EntitySpawnReason.TRIGGERED, 1);
        ServerPlayer player = new ServerPlayer(level());
        // The player is 60 blocks away: with only an arrow follow range stays 35, rotten flesh
        // lifts it to 70, and at 90 blocks it drops back to 35.
        player.setPos(4460, 64, 0);
        level().addNewPlayer(player);
        player.getInventory().add(new ItemStack(Items.ARROW));
        tick(1);
        assertEquals(35.0, zombie.getAttributeValue(Attributes.FOLLOW_RANGE));
        player.getInventory().add(new ItemStack(Items.ROTTEN_FLESH));
        tick(1);
        assertEquals(70.0, zombie.getAttributeValue(Attributes.FOLLOW_RANGE));
        player.setPos(4490, 64, 0);
        tick(1);
        assertEquals(35.0, zombie.getAttributeValue(Attributes.FOLLOW_RANGE));
    }

    @Test
    void coldZombieAtNightInColdBiomeRidesATamedHorse() {
        ServerLevel level = level();
        long time = level.getDayTime();
        // Only x 4500 and 4600 get snowy_plains, at y 64, z 0; x 4700 keeps its biome, and the
        // saved day time is restored afterwards.
        for (int x : new int[] {4500, 4600}) level.setBiome(new BlockPos(x, 64, 0), ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("snowy_plains")));
        level.setDayTime(18000);
        Zombie rider = spawn(MvoWorldEntities.COLD_ZOMBIE, 4500, EntitySpawnReason.NATURAL, HORSE);
        assertEquals(63.0, rider.getY());
        Zombie plains = spawn(MvoWorldEntities.COLD_ZOMBIE, 4700, EntitySpawnReason.NATURAL, HORSE);
        level.setDayTime(6000);
        Zombie day = spawn(MvoWorldEntities.COLD_ZOMBIE, 4600, EntitySpawnReason.NATURAL, HORSE);
        level.setDayTime(time);
        // If the rider has no vehicle the cast gives null and isTamed throws.
        ColdZombieHorseEntity horse = (ColdZombieHorseEntity) rider.getVehicle();
        assertTrue(horse.isTamed() && level.entities.contains(horse));
        assertEquals(64.0, horse.getY());
        assertTrue(rider.getMainHandItem().is(Items.IRON_SPEAR));
        // Outside a cold biome or by day no horse comes.
        assertNull(plains.getVehicle());
        assertNull(day.getVehicle());
    }
}
