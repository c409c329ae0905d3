/*
 * Tests night patrols and bad-omen raids, each in a new server world with its own seed. Cold
 * zombie kills credited to a player raise a threat that a night check turns into a patrol; nether
 * players get none, and a roofed player below zero gets cave zombies. Bad omen starts a four-wave
 * overworld raid that grows by two a wave, pauses while its owner is in the nether and pays
 * rewards at the end.
 */
package net.selnotro.world;

import static net.selnotro.world.entity.MvoWorldEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.selnotro.world.item.MvoWorldItems;
import net.selnotro.world.raid.ZombieRaidManager;
import org.junit.jupiter.api.Test;

class ZombiePatrolTest {

    // A world of its own (the mod's registrations come from the start), so the seeded rolls are its own.
    private static ServerLevel world(long seed) {
        // Each call builds a new MinecraftServer; the nether levels below come from that same
        // server through getServer().
        DevLauncher.start();
        return new MinecraftServer().createLevel(Level.OVERWORLD, seed);
    }

    private static ServerPlayer join(ServerLevel level, int x, int y, int z) {
        ServerPlayer p = new ServerPlayer(level);
        p.setPos(x + 0.5, y, z + 0.5);
        level.addNewPlayer(p);
        return p;
    }

    private static void tick(ServerLevel level, int n) {
        for (int i = 0; i < n; i++) level.tick(() -> true);
    }

    private static List<Zombie> zombies(ServerLevel level) {
        // Live zombies in a box reaching 10000 blocks each way, so discarded or killed ones drop
        // out of the counts.
        return level.getEntitiesOfClass(Zombie.class, new AABB(-1e4, -100, -1e4, 1e4, 400, 1e4), Entity::isAlive);
    }

    private static void killColdZombies(ServerLevel level, ServerPlayer p, int n) {
        for (int i = 0; i < n; i++) {
            Zombie z = COLD_ZOMBIE.create(level, EntitySpawnReason.EVENT);
            level.addFreshEntity(z);
            // Each new cold zombie dies at once from 1000 damage credited to the player as a mob
            // attack.
            z.hurtServer(level, level.damageSources().mobAttack(p), 1000);
        }
    }

    private static boolean within(double d, int min, int max) {
        // Both ends inclusive, on the absolute value, so one axis is tested against a band on
        // either side of the origin.
        return Math.abs(d) >= min && Math.abs(d) <= max;
    }

    @Test
    void zombieKillsRaiseTheThreatSoANightCheckSpawnsAPatrol() {
        ServerLevel level = world(0L);
        level.setBlock(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer p = join(level, 0, 64, 0); // roofed: no outdoor rise
        killColdZombies(level, p, 4); // threat 0.48: chance 0.436 against a seeded roll of 0.333
        // By day 1200 ticks bring nothing; at day time 14000 the next 1200 ticks bring the patrol.
        tick(level, 1200);
        assertTrue(zombies(level).isEmpty(), "no patrol by day");
        level.setDayTime(14000);
        tick(level, 1200);
        List<Zombie> patrol = zombies(level);
        // 3 to 5 plain zombies, each 29 to 99 blocks from the origin on both x and z.
        assertTrue(patrol.size() >= 3 && patrol.size() <= 5, "patrol of " + patrol.size());
        for (Zombie z : patrol) {
            assertSame(EntityTypes.ZOMBIE, z.getType());
            assertTrue(within(z.getX(), 29, 99) && within(z.getZ(), 29, 99), "at " + z.blockPosition());
        }
        killColdZombies(level, p, 10); // threat 1, but the player waits out the cooldown
        tick(level, 1200);
        // An unchanged count means no second patrol came.
        assertEquals(patrol.size(), zombies(level).size());
    }

    @Test
    void noSurfacePatrolForAPlayerInTheNether() {
        ServerLevel overworld = world(0L), nether = overworld.getServer().createLevel(Level.NETHER, 2L);
        // Ten kills are credited to a player standing in the nether; the overworld then runs 2400
        // night ticks with no patrol.
        killColdZombies(nether, join(nether, 0, 64, 0), 10);
        overworld.setDayTime(14000);
        tick(overworld, 2400);
        assertTrue(zombies(overworld).isEmpty());
    }

    @Test
    void undergroundPatrolComesForARoofedPlayerBelowZeroOnly() {
        ServerLevel level = world(1L);
        // An 81 by 81 stone floor at y -51 and roof at y -45 enclose the player at y -50.
        for (int x = -40; x <= 40; x++)
            for (int z = -40; z <= 40; z++) {
                level.setBlock(new BlockPos(x, -51, z), Blocks.STONE.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, -45, z), Blocks.STONE.defaultBlockState(), 3);
            }
        // A surface player at x 1000 shares the world, yet the only zombies found are the cave
        // patrol.
        join(level, 1000, 64, 0);
        join(level, 0, -50, 0);
        tick(level, 2400);
        List<Zombie> patrol = zombies(level);
        // Three cave zombies, then one deep cave zombie, each 10 to 36 blocks off on both axes, on
        // the floor at y -50.
        assertEquals(List.of(CAVE_ZOMBIE, CAVE_ZOMBIE, CAVE_ZOMBIE, DEEP_CAVE_ZOMBIE), patrol.stream().map(Entity::getType).toList());
        for (Zombie z : patrol)
            assertTrue(within(z.getX(), 10, 36) && within(z.getZ(), 10, 36) && z.getY() == -50, "at " + z.blockPosition());
    }

    @Test
    void badOmenStartsARaidOfFourWavesEndingInRewards() {
        ServerLevel level = world(3L);
        ServerPlayer p = join(level, 0, -64, 0); // on the empty world's floor, level with the raid mobs
        level.setBiome(p.blockPosition(), ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("swamp")));
        p.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999, 0));
        // Within 20 ticks the bad omen is used up and wave 1 is already there.
        tick(level, 20);
        assertFalse(p.hasEffect(MobEffects.BAD_OMEN));
        for (int wave = 1; wave <= 4; wave++) {
            List<Zombie> mobs = zombies(level);
            // Wave sizes run 6, 8, 10, 12; wave 1 is plain zombies, later waves swamp zombies,
            // each 23 to 72 blocks off on both axes.
            assertEquals(4 + 2 * wave, mobs.size());
            for (Zombie z : mobs) {
                assertSame(wave == 1 ? EntityTypes.ZOMBIE : SWAMP_ZOMBIE, z.getType());
                assertTrue(within(z.getX(), 23, 72) && within(z.getZ(), 23, 72), "at " + z.blockPosition());
            }
            if (wave == 1) { // the wave lives on, far from the player
                p.setPos(500.5, -64, 0.5);
                tick(level, 200);
                assertEquals(6, zombies(level).size());
                p.setPos(0.5, -64, 0.5);
            }
            mobs.forEach(Entity::discard);
            // After a cleared wave, 80 ticks bring nothing and 20 more bring the next; after wave
            // 4 the raid ends instead.
            tick(level, 80);
            assertTrue(zombies(level).isEmpty(), "no wave before 100 ticks");
            assertEquals(wave < 4, ZombieRaidManager.hasActiveRaid(p.getUUID()));
            if (wave < 4) tick(level, 20);
        }
        assertEquals(List.of("§cThe undead stir... A raid is coming!", "§cWave 1 of 4!", "§cWave 2 of 4!", "§cWave 3 of 4!",
                "§cWave 4 of 4!", "§aThe raid has been defeated!"), p.systemMessages.stream().map(Component::getString).toList());
        assertTrue(p.getInventory().getItem(0).is(MvoWorldItems.POISON_ROTTEN_FLESH) && p.getInventory().getItem(0).getCount() == 3);
        assertTrue(p.getInventory().getItem(1).is(MvoWorldItems.COLD_ROTTEN_FLESH) && p.getInventory().getItem(1).getCount() == 3);
    }

    @Test
    void raidsRunOnlyInTheOverworldAndEndWhenThePlayerLeaves() {
        ServerLevel overworld = world(5L), nether = overworld.getServer().createLevel(Level.NETHER, 6L);
        ServerPlayer here = join(overworld, 0, 64, 0), there = join(nether, 0, 64, 0);
        for (ServerPlayer p : List.of(here, there)) p.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999, 0));
        // A bad omen player ticked only in the nether keeps the effect, while the overworld
        // player's is consumed and starts a raid.
        tick(nether, 20);
        assertTrue(there.hasEffect(MobEffects.BAD_OMEN));
        tick(overworld, 20);
        assertTrue(!here.hasEffect(MobEffects.BAD_OMEN) && ZombieRaidManager.hasActiveRaid(here.getUUID()));
        // The raid waits while its owner is in the nether; back elsewhere, wave 2 comes where it began.
        zombies(overworld).forEach(Entity::discard);
        overworld.entities.remove(here);
        nether.addFreshEntity(here);
        tick(overworld, 200);
        assertTrue(zombies(overworld).isEmpty());
        nether.entities.remove(here);
        here.setPos(300.5, 64, 0.5);
        overworld.addFreshEntity(here);
        tick(overworld, 100);
        // Wave 2's 8 zombies appear 23 to 72 blocks from the origin on x, where the raid began,
        // though the player now stands at x 300.
        assertEquals(8, zombies(overworld).size());
        for (Zombie z : zombies(overworld)) assertTrue(within(z.getX(), 23, 72), "at " + z.blockPosition());
        // Dropping the player from the server's list ends the raid within 20 ticks.
        overworld.getServer().getPlayerList().getPlayers().remove(here);
        tick(overworld, 20);
        assertFalse(ZombieRaidManager.hasActiveRaid(here.getUUID()));
    }
}
