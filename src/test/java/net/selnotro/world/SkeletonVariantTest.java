/*
 * Tests three skeleton variants in the shared DevLauncher overworld: nether skeletons that
 * sometimes fire burning soul arrows, coral skeletons whose type is rolled, saved, loaded and used
 * to arm their arrows, and plain skeletons that shake and then convert after long enough in water.
 * spawn finishes a natural spawn, shoot fires one ranged attack and takes the newest entity as its
 * arrow, and fly ticks that arrow until it is gone. All mobs sit in the x 1112.5 column, each test
 * at its own z values.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.entity.projectile.SoulArrowEntity;
import net.selnotro.world.entity.projectile.TideArrowEntity;
import net.selnotro.world.entity.skeleton.*;
import net.selnotro.world.entity.skeleton.CoralSkeletonEntity.CoralType;
import org.junit.jupiter.api.Test;

class SkeletonVariantTest {

    /**
     * The mob is positioned before finalizeSpawn, so the difficulty passed in is read at its real
     * block at y 100, and it joins the level only once its spawn is finished.
     */
    private static <T extends Mob> T spawn(EntityType<T> type, double x, double z) {
        ServerLevel level = DevLauncher.overworld;
        T mob = type.create(level, EntitySpawnReason.NATURAL);
        mob.setPos(x, 100, z);
        mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), EntitySpawnReason.NATURAL, null);
        level.addFreshEntity(mob);
        return mob;
    }

    /**
     * The shooter must be an AbstractSkeleton or the cast throws, and the arrow is the last entry
     * of the entity list, so the attack must append exactly one new entity.
     */
    private static AbstractArrow shoot(Mob shooter, Skeleton target) {
        ((AbstractSkeleton) shooter).performRangedAttack(target, 1.0F);
        return (AbstractArrow) DevLauncher.overworld.entities.get(DevLauncher.overworld.entities.size() - 1);
    }

    /**
     * At most 20 ticks, stopping once the arrow is removed; an arrow still present after that
     * fails the test, which suits targets five blocks away.
     */
    private static void fly(Entity arrow) {
        for (int i = 0; i < 20 && !arrow.isRemoved(); i++) arrow.tick();
        assertTrue(arrow.isRemoved(), "arrow hit");
    }

    @Test
    void netherSkeletonRollsSoulShotsAndSoulArrowsBurn() {
        DevLauncher.start();
        DevLauncher.overworld.random.setSeed(11);
        NetherSkeletonEntity nether = spawn(MvoWorldEntities.NETHER_SKELETON, 1112.5, 0.5);
        Skeleton target = spawn(EntityTypes.SKELETON, 1112.5, 5.5);
        assertTrue(nether.fireImmune());
        AbstractArrow soulShot = null;
        int souls = 0;
        // Each round reads the soul flag set when the bow is drawn, fires, and checks that the
        // arrow class matches the flag and that firing cleared it; every arrow but the first soul
        // arrow is discarded.
        for (int i = 0; i < 50; i++) {
            nether.startUsingItem(InteractionHand.MAIN_HAND);
            boolean soul = nether.isFiringSoulArrow();
            nether.stopUsingItem();
            AbstractArrow arrow = shoot(nether, target);
            assertEquals(soul, arrow instanceof SoulArrowEntity);
            assertFalse(nether.isFiringSoulArrow(), "flag cleared by the shot");
            if (soul) {
                souls++;
                if (soulShot == null) soulShot = arrow;
            }
            if (arrow != soulShot) arrow.discard();
        }
        // Out of 50 shots, 4 to 16 soul arrows is 8% to 32%, a band around the expected 10.
        assertTrue(souls >= 4 && souls <= 16, "about 20% soul shots: " + souls);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, soulShot.pickup);
        assertEquals(MvoWorldEntities.SOUL_ARROW, soulShot.getType());
        fly(soulShot);
        assertTrue(target.getHealth() < target.getMaxHealth());
        // 60 ticks is three seconds of burning at 20 ticks a second.
        assertEquals(60, target.getRemainingFireTicks());
    }

    @Test
    void coralTypeSurvivesSaveAndLoadAndArmsItsArrows() {
        DevLauncher.start();
        Set<CoralType> rolled = new HashSet<>();
        // Ten spawns at one spot, each discarded at once; two or more distinct types show the type
        // is chosen at spawn.
        for (int i = 0; i < 10; i++) {
            CoralSkeletonEntity c = spawn(MvoWorldEntities.CORAL_SKELETON, 1112.5, 20.5);
            rolled.add(c.getCoralType());
            c.discard();
        }
        assertTrue(rolled.size() > 1, "type rolled on spawn: " + rolled);

        CoralSkeletonEntity coral = spawn(MvoWorldEntities.CORAL_SKELETON, 1112.5, 20.5);
        assertEquals(30.0F, coral.getMaxHealth());
        coral.setCoralType(CoralType.FIRE);
        Map<String, Object> saved = new HashMap<>();
        // The FIRE type is written into a plain map and read back by a fresh entity; empty data
        // then loads as TUBE and a stored 9 as HORN.
        coral.saveWithoutId(ValueOutput.of(saved));
        CoralSkeletonEntity loaded = MvoWorldEntities.CORAL_SKELETON.create(DevLauncher.overworld, EntitySpawnReason.NATURAL);
        loaded.load(ValueInput.of(saved));
        assertEquals(CoralType.FIRE, loaded.getCoralType());
        loaded.load(ValueInput.of(Map.of()));
        assertEquals(CoralType.TUBE, loaded.getCoralType());
        loaded.load(ValueInput.of(Map.of("CoralType", 9)));
        assertEquals(CoralType.HORN, loaded.getCoralType());

        Skeleton target = spawn(EntityTypes.SKELETON, 1112.5, 25.5);
        // The shooting coral is still of type FIRE; its arrow is a tide arrow that leaves 100
        // ticks of poison.
        AbstractArrow arrow = shoot(coral, target);
        assertInstanceOf(TideArrowEntity.class, arrow);
        fly(arrow);
        assertEquals(100, target.getEffect(MobEffects.POISON).getDuration());
    }

    @Test
    void skeletonInWaterShakesThenTurnsUnderwaterAndLeavingResets() {
        DevLauncher.start();
        ServerLevel level = DevLauncher.overworld;
        Skeleton skeleton = spawn(EntityTypes.SKELETON, 1112.5, 40.5);
        level.setBlock(BlockPos.containing(skeleton.position()), Blocks.WATER.defaultBlockState(), 3);
        // 599 ticks in water bring no shaking; the 600th tick starts it.
        for (int i = 1; i < 600; i++) skeleton.tick();
        assertFalse(skeleton.isFreezeConverting());
        skeleton.tick();
        assertTrue(skeleton.isFreezeConverting(), "shakes at 600 ticks");

        skeleton.setPos(1112.5, 100, 45.5);
        skeleton.tick();
        assertFalse(skeleton.isFreezeConverting(), "leaving water stops the shaking");
        // Back in water after one dry tick, removal comes only on the 1200th tick, so the dry tick
        // reset the count rather than pausing it.
        skeleton.setPos(1112.5, 100, 40.5);
        for (int i = 1; i < 1200; i++) skeleton.tick();
        assertFalse(skeleton.isRemoved(), "count restarted after leaving water");
        skeleton.tick();
        assertTrue(skeleton.isRemoved());

        // The converted mob is looked up inside the old skeleton's box; get(0) throws if nothing
        // converted.
        UnderwaterSkeletonEntity converted = level.getEntitiesOfClass(UnderwaterSkeletonEntity.class, skeleton.getBoundingBox(), e -> true).get(0);
        assertTrue(converted.getMainHandItem().is(Items.BOW), "keeps its equipment");
        Skeleton target = spawn(EntityTypes.SKELETON, 1112.5, 35.5);
        // Water fills x 1112, z 35 to 40, y 100 to 102, the whole path from the converted skeleton
        // at z 40.5 to the target at z 35.5.
        for (int z = 35; z <= 40; z++)
            for (int y = 100; y <= 102; y++) level.setBlock(new BlockPos(1112, y, z), Blocks.WATER.defaultBlockState(), 3);
        AbstractArrow tide = shoot(converted, target);
        assertEquals(MvoWorldEntities.TIDE_ARROW, tide.getType());
        fly(tide); // under water all the way
        assertTrue(target.getHealth() < target.getMaxHealth());
    }
}
