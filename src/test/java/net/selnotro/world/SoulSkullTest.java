/*
 * Tests the soul skeleton skull, persistent soul fire and the soul fire charge, each test but the
 * registration check in a dimension of its own from level(name). The skull test ticks a level with
 * fire around the skull beside an identical level with no skull; the charge is tried both by use
 * on a block and through ProjectileItem.dispense.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.DevLauncher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.selnotro.world.block.MvoWorldBlocks;
import net.selnotro.world.block.SoulSkeletonSkullType;
import net.selnotro.world.item.MvoWorldItems;
import org.junit.jupiter.api.Test;

class SoulSkullTest {

    /**
     * Each name gives a new mvo_world dimension with seed 0, so block changes stay out of the
     * shared overworld and out of other tests.
     */
    private static ServerLevel level(String name) {
        DevLauncher.start();
        return DevLauncher.server.createLevel(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("mvo_world", name)), 0L);
    }

    private static BlockState fire() {
        return Blocks.FIRE.defaultBlockState();
    }

    @Test
    void skullTurnsNearbyFireIntoPersistentSoulFire() {
        ServerLevel level = level("skull"), other = level("skull_other");
        // Corner lies 3 blocks off on every axis and converts, near is 2 west, and far is 4 east
        // and stays ordinary fire; other holds fire at near with no skull.
        BlockPos skull = new BlockPos(0, 64, 0), corner = skull.offset(3, -3, 3), near = skull.offset(-2, 0, 0), far = skull.offset(4, 0, 0);
        for (BlockPos p : new BlockPos[] {corner, near, far}) level.setBlock(p, fire(), 3);
        other.setBlock(near, fire(), 3);
        level.setBlock(skull, MvoWorldBlocks.SOUL_SKELETON_SKULL.defaultBlockState(), 3);
        level.tick(() -> true);
        other.tick(() -> true);
        assertTrue(level.getBlockState(corner).is(MvoWorldBlocks.PERSISTENT_SOUL_FIRE));
        assertTrue(level.getBlockState(near).is(MvoWorldBlocks.PERSISTENT_SOUL_FIRE));
        assertEquals(fire(), level.getBlockState(far));
        assertEquals(fire(), other.getBlockState(near));
        // With the skull gone, fresh fire above its old block stays ordinary, so conversion needs
        // the skull present when the level ticks.
        level.setBlock(skull, Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(skull.above(), fire(), 3);
        level.tick(() -> true);
        assertEquals(fire(), level.getBlockState(skull.above()));
    }

    @Test
    void chargePlacesSoulFireOnlyInAnEmptyNeighbour() {
        ServerLevel level = level("charge");
        BlockPos stone = new BlockPos(0, 64, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        ItemStack charges = new ItemStack(MvoWorldItems.SOUL_FIRE_CHARGE, 2);
        // There is no player, and the clicked face is UP, so the fire goes into stone.above().
        UseOnContext ctx = new UseOnContext(level, null, charges, stone, Direction.UP);
        assertEquals(InteractionResult.SUCCESS, MvoWorldItems.SOUL_FIRE_CHARGE.useOn(ctx));
        assertTrue(level.getBlockState(stone.above()).is(MvoWorldBlocks.PERSISTENT_SOUL_FIRE));
        assertEquals(1, charges.getCount());
        // The second use finds that neighbour already burning, fails and leaves the stack at 1.
        assertEquals(InteractionResult.FAIL, MvoWorldItems.SOUL_FIRE_CHARGE.useOn(ctx));
        assertEquals(1, charges.getCount());
    }

    @Test
    void dispensedChargeFliesAsASmallFireball() {
        ServerLevel level = level("dispense");
        ItemStack charges = new ItemStack(MvoWorldItems.SOUL_FIRE_CHARGE, 2);
        // Dispensing east from (0, 64, 0) takes one charge from the stack of two and returns a
        // fireball already in the level, still carrying the charge item.
        SmallFireball ball = (SmallFireball) ProjectileItem.dispense(level, new BlockPos(0, 64, 0), Direction.EAST, charges);
        assertTrue(ball.getItem().is(MvoWorldItems.SOUL_FIRE_CHARGE));
        assertEquals(1, charges.getCount());
        assertTrue(level.entities.contains(ball));
        Vec3 v = ball.getDeltaMovement();
        // Power 1.0 with spread 6.6: about one block a tick, east.
        assertEquals(1.0, v.length(), 0.2);
        // Nearly all the speed must be along x; y and z stay under 0.2 each.
        assertTrue(v.x > 0.9 && Math.abs(v.y) < 0.2 && Math.abs(v.z) < 0.2, v.toString());
    }

    @Test
    void skullIsRegisteredAsTypeBlockEntityAndHeadwear() {
        DevLauncher.start();
        assertSame(SoulSkeletonSkullType.INSTANCE, SkullBlock.Type.TYPES.get("soul_skeleton"));
        assertSame(SoulSkeletonSkullType.INSTANCE, ((SkullBlock) MvoWorldBlocks.SOUL_SKELETON_SKULL).getType());
        // The shared skull block entity type lists the mod skull beside the vanilla skeleton
        // skull.
        assertTrue(BlockEntityTypes.SKULL.validBlocks.contains(MvoWorldBlocks.SOUL_SKELETON_SKULL));
        assertTrue(BlockEntityTypes.SKULL.validBlocks.contains(Blocks.SKELETON_SKULL));
        var item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("mvo_world", "soul_skeleton_skull"));
        // With null as the default, a missing equippable component ends in a NullPointerException
        // on slot().
        assertEquals(EquipmentSlot.HEAD, new ItemStack(item).getOrDefault(DataComponents.EQUIPPABLE, null).slot());
    }

    @Test
    void entityInPersistentSoulFireCatchesFire() {
        ServerLevel level = level("soul_fire");
        level.setBlock(new BlockPos(0, 64, 0), MvoWorldBlocks.PERSISTENT_SOUL_FIRE.defaultBlockState(), 3);
        assertEquals(10, level.getBlockState(new BlockPos(0, 64, 0)).getLightEmission());
        // The player stands inside the fire block; one level tick is enough to set it alight.
        ServerPlayer p = new ServerPlayer(level);
        p.setPos(0.5, 64, 0.5);
        level.addFreshEntity(p);
        level.tick(() -> true);
        assertTrue(p.isOnFire());
    }
}
