/*
 * Tests the cold zombie horse in the shared dev overworld: burning in daylight, slowing what it
 * hits, halved fire damage, a lower rider seat, removal on peaceful and its loot on death. horse()
 * spawns each test horse in its own x column (6800 to 6860), so water, roofs and drops from one
 * case do not reach another.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.selnotro.world.entity.ColdZombieHorseEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class ColdZombieHorseTest {
    /**
     * The horse is centered in block column x at y 70, z 0.5, and added to the level so that level
     * ticks reach it.
     */
    static ColdZombieHorseEntity horse(ServerLevel level, int x) {
        ColdZombieHorseEntity horse = MvoWorldEntities.COLD_ZOMBIE_HORSE.create(level, EntitySpawnReason.SPAWNER);
        horse.setPos(x + 0.5, 70, 0.5);
        level.addFreshEntity(horse);
        return horse;
    }

    @Test
    void burnsInDaylightUnderOpenSkyUnlessWetOrRoofed() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        // Time 1000 is daytime; 14000, set further down, is night.
        level.setDayTime(1000);
        // The water sits in the wet horse's own block, and the stone three blocks above the roofed
        // horse shades it from the sky.
        level.setBlock(new BlockPos(6810, 70, 0), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(new BlockPos(6820, 73, 0), Blocks.STONE.defaultBlockState(), 3);
        ColdZombieHorseEntity open = horse(level, 6800), wet = horse(level, 6810), roofed = horse(level, 6820);
        // One tick is enough for the sunlight check to set or skip fire.
        level.tick(() -> true);
        assertTrue(open.isOnFire());
        assertFalse(wet.isOnFire());
        assertFalse(roofed.isOnFire());
        // Rain is reset in finally so that the shared overworld is not left raining for later
        // tests.
        level.setRaining(true);
        try {
            ColdZombieHorseEntity rained = horse(level, 6830);
            level.tick(() -> true);
            assertFalse(rained.isOnFire());
        } finally {
            level.setRaining(false);
        }
        level.setDayTime(14000);
        ColdZombieHorseEntity night = horse(level, 6840);
        level.tick(() -> true);
        assertFalse(night.isOnFire());
    }

    @Test
    void hitSlowsFireDamageHalvedRiderLowerGoneOnPeaceful() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        ColdZombieHorseEntity horse = horse(level, 6850);
        // The base movement speed must be exactly 0.17.
        assertEquals(0.17, horse.getAttributeValue(Attributes.MOVEMENT_SPEED));
        Zombie target = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.SPAWNER);
        assertTrue(horse.doHurtTarget(level, target));
        // Amplifier 1 is Slowness II, and 80 ticks is four seconds.
        assertEquals(1, target.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(80, target.getEffect(MobEffects.SLOWNESS).getDuration());
        horse.hurtServer(level, level.damageSources().onFire(), 4);
        // Fire damage is halved: 4 fire damage costs 2 health, taking 30 down to 28.
        assertEquals(28.0F, horse.getHealth());
        // Clearing the hurt cooldown lets the second hit in the same tick land in full: 4 mob
        // damage takes 28 down to 24.
        horse.invulnerableTime = 0;
        horse.hurtServer(level, level.damageSources().mobAttack(target), 4);
        assertEquals(24.0F, horse.getHealth());

        ZombieHorse base = EntityTypes.ZOMBIE_HORSE.create(level, EntitySpawnReason.SPAWNER);
        base.setPos(horse.getX(), horse.getY(), horse.getZ());
        // A vanilla zombie horse at the same spot is the reference: the rider must sit exactly
        // 0.75 lower on the cold horse.
        assertEquals(base.getPassengerRidingPosition(target).y - 0.75, horse.getPassengerRidingPosition(target).y, 1e-9);

        // On peaceful one tick removes the horse; the difficulty is restored to normal in finally
        // for the tests that follow.
        level.setDifficulty(Difficulty.PEACEFUL);
        try {
            level.tick(() -> true);
        } finally {
            level.setDifficulty(Difficulty.NORMAL);
        }
        assertTrue(horse.isRemoved());
    }

    @Test
    void dropsItsLootOnDeathWithNoPlayerEvenAsABaby() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        ColdZombieHorseEntity horse = horse(level, 6860);
        ZombieHorse base = EntityTypes.ZOMBIE_HORSE.create(level, EntitySpawnReason.SPAWNER);
        // Both horses are babies and are killed by 100 fire damage with no player involved.
        horse.setBaby(true);
        base.setBaby(true);
        horse.hurtServer(level, level.damageSources().onFire(), 100);
        base.hurtServer(level, level.damageSources().onFire(), 100);
        // The vanilla baby records no loot table, while the cold horse still drops from its own
        // table; the drop found inside its bounding box must be cold rotten flesh.
        assertNull(base.droppedLootTable);
        assertEquals("mvo_world:entities/cold_zombie_horse", horse.droppedLootTable.identifier().toString());
        ItemEntity drop = level.getEntitiesOfClass(ItemEntity.class, horse.getBoundingBox(), e -> true).get(0);
        assertTrue(drop.getItem().is(MvoWorldItems.COLD_ROTTEN_FLESH));
    }
}
