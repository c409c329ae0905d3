package net.selnotro.world;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.DeepCaveZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.item.MvoWorldItems;
import net.selnotro.world.raid.ZombieRaidManager;
import org.junit.jupiter.api.Test;

class ZombiePatrolTest {

    // A world of its own (the mod's registrations come from the start), so its seeded rolls stay its own.
    private static ServerLevel world(MinecraftServer server, long seed) {
        DevLauncher.start();
        return server.createLevel(Level.OVERWORLD, seed);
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
        return level.getEntitiesOfClass(Zombie.class, new AABB(-1e4, -100, -1e4, 1e4, 400, 1e4), Entity::isAlive);
    }

    private static void killColdZombies(ServerLevel level, ServerPlayer p, int n) {
        for (int i = 0; i < n; i++) {
            Zombie z = MvoWorldEntities.COLD_ZOMBIE.create(level, EntitySpawnReason.EVENT);
            level.addFreshEntity(z);
            z.hurtServer(level, level.damageSources().mobAttack(p), 1000);
        }
    }

    private static boolean within(double d, int min, int max) {
        return Math.abs(d) >= min && Math.abs(d) <= max;
    }

    @Test
    void zombieKillsRaiseTheThreatSoANightCheckSpawnsAPatrol() {
        ServerLevel level = world(new MinecraftServer(), 0L);
        level.setBlock(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer p = join(level, 0, 64, 0); // roofed: no outdoor rise
        killColdZombies(level, p, 4); // threat 0.48: chance 0.436 against a seeded roll of 0.333
        tick(level, 1200);
        assertTrue(zombies(level).isEmpty(), "no patrol by day");
        level.setDayTime(14000);
        tick(level, 1200);
        List<Zombie> patrol = zombies(level);
        assertTrue(patrol.size() >= 3 && patrol.size() <= 5, "patrol of " + patrol.size());
        for (Zombie z : patrol) {
            assertSame(EntityTypes.ZOMBIE, z.getType());
            assertTrue(within(z.getX(), 29, 99) && within(z.getZ(), 29, 99), "at " + z.blockPosition());
            assertEquals(level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, z.blockPosition().getX(), z.blockPosition().getZ()), z.getY());
        }
        killColdZombies(level, p, 10); // threat 1, but the player waits out the cooldown
        tick(level, 1200);
        assertEquals(patrol.size(), zombies(level).size());
    }

    @Test
    void undergroundPatrolComesForARoofedPlayerBelowZeroOnly() {
        ServerLevel level = world(new MinecraftServer(), 1L);
        for (int x = -40; x <= 40; x++)
            for (int z = -40; z <= 40; z++) {
                level.setBlock(new BlockPos(x, -51, z), Blocks.STONE.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, -45, z), Blocks.STONE.defaultBlockState(), 3);
            }
        join(level, 1000, 64, 0);
        join(level, 0, -50, 0);
        tick(level, 2400);
        List<Zombie> patrol = zombies(level);
        assertEquals(3, patrol.stream().filter(z -> z.getClass() == CaveZombieEntity.class).count());
        assertEquals(1, patrol.stream().filter(z -> z instanceof DeepCaveZombieEntity).count());
        for (Zombie z : patrol) {
            assertTrue(within(z.getX(), 10, 36) && within(z.getZ(), 10, 36) && z.getY() == -50, "at " + z.blockPosition());
        }
    }

    private static int count(ServerPlayer p, Item item) {
        int n = 0;
        for (int i = 0; i < p.getInventory().getContainerSize(); i++)
            if (p.getInventory().getItem(i).is(item)) n += p.getInventory().getItem(i).getCount();
        return n;
    }

    @Test
    void badOmenStartsARaidOfFourWavesEndingInRewards() {
        ServerLevel level = world(new MinecraftServer(), 3L);
        ServerPlayer p = join(level, 0, -64, 0); // on the empty world's floor, level with the raid mobs
        level.setBiome(p.blockPosition(), ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("swamp")));
        p.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999, 0));
        tick(level, 20);
        assertFalse(p.hasEffect(MobEffects.BAD_OMEN));
        for (int wave = 1; wave <= 4; wave++) {
            List<Zombie> mobs = zombies(level);
            assertEquals(4 + 2 * wave, mobs.size());
            for (Zombie z : mobs) {
                assertSame(wave == 1 ? EntityTypes.ZOMBIE : MvoWorldEntities.SWAMP_ZOMBIE, z.getType());
                assertTrue(within(z.getX(), 23, 72) && within(z.getZ(), 23, 72), "at " + z.blockPosition());
            }
            mobs.forEach(Entity::discard);
            tick(level, 1980);
            assertTrue(zombies(level).isEmpty(), "no wave before 100 checks");
            assertEquals(wave < 4, ZombieRaidManager.hasActiveRaid(p.getUUID()));
            if (wave < 4) tick(level, 20);
        }
        assertEquals(List.of("§cThe undead stir... A raid is coming!", "§cWave 1 of 4!", "§cWave 2 of 4!", "§cWave 3 of 4!",
                "§cWave 4 of 4!", "§aThe raid has been defeated!"), p.systemMessages.stream().map(Component::getString).toList());
        assertEquals(3, count(p, MvoWorldItems.POISON_ROTTEN_FLESH));
        assertEquals(3, count(p, MvoWorldItems.COLD_ROTTEN_FLESH));
    }

    @Test
    void raidsRunOnlyInTheOverworldAndEndWhenThePlayerLeaves() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = world(server, 5L), nether = server.createLevel(Level.NETHER, 6L);
        ServerPlayer here = join(overworld, 0, 64, 0), there = join(nether, 0, 64, 0);
        here.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999, 0));
        there.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 9999, 0));
        tick(nether, 20);
        assertTrue(there.hasEffect(MobEffects.BAD_OMEN) && zombies(nether).isEmpty());
        tick(overworld, 20);
        assertFalse(here.hasEffect(MobEffects.BAD_OMEN));
        assertTrue(ZombieRaidManager.hasActiveRaid(here.getUUID()));
        server.getPlayerList().getPlayers().remove(here);
        tick(overworld, 20);
        assertFalse(ZombieRaidManager.hasActiveRaid(here.getUUID()));
    }
}
