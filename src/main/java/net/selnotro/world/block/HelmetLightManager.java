package net.selnotro.world.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.selnotro.world.item.CaveZombieHelmetItem;
import net.selnotro.world.item.ReinforcedCaveZombieHelmetItem;

/**
 * Server-side tick manager for the Cave Zombie Helmet light effect.
 *
 * Each tick, for every player wearing a helmet with light, the manager places
 * light blocks along the player's facing direction, up to the first
 * non-air block. Light blocks from the previous trail that are no longer
 * part of it are removed.
 *
 * Trail length and light level vary by light item:
 *   Candle  — 4 blocks, level 4  (reinforced: 8 blocks, level 6)
 *   Torch   — 6 blocks, level 8  (reinforced: 12 blocks, level 10)
 *   Lantern — 9 blocks, level 10 (reinforced: 14 blocks, level 12)
 */
public class HelmetLightManager {

    /**
     * Tags decide which light items count; an item in none of these tags produces no light.
     */
    private static final TagKey<Item> CANDLE =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", "helmet_light_candle"));
    private static final TagKey<Item> TORCH =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", "helmet_light_torch"));
    private static final TagKey<Item> LANTERN =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", "helmet_light_lantern"));

    /** Tracked positions per player so we can clean up stale light blocks. */
    private static final Map<UUID, List<BlockPos>> trackedPositions = new HashMap<>();
    /** The level each tracked trail was placed in. */
    private static final Map<UUID, ServerLevel> trailLevels = new HashMap<>();

    /**
     * Length is the maximum number of trail steps; peakLevel is the light block level placed at
     * every step.
     */
    private record LightProfile(int length, int peakLevel) {}

    /**
     * Returns null for an item that is not in any light tag, which the caller treats as "no
     * light".
     */
    private static LightProfile getProfile(ItemStack lightItem,
            boolean reinforced) {
        if (reinforced) {
            if (lightItem.is(CANDLE)) return new LightProfile(8, 6);
            if (lightItem.is(TORCH)) return new LightProfile(12, 10);
            if (lightItem.is(LANTERN)) return new LightProfile(14, 12);
            return null;

        }
        if (lightItem.is(CANDLE)) return new LightProfile(4, 4);
        if (lightItem.is(TORCH)) return new LightProfile(6, 8);
        if (lightItem.is(LANTERN)) return new LightProfile(9, 10);
        return null;
    }

    /**
     * Holds one trail per player; a player in this level whose helmet stops giving light, or who
     * left it by logging out or changing dimension, has their old trail removed.
     */
    public static void tick(ServerLevel level) {
        for (UUID id : List.copyOf(trailLevels.keySet())) {
            if (trailLevels.get(id) == level && level.getPlayerByUUID(id) == null) clearTrail(level, id);
        }
        for (ServerPlayer player : level.players()) {
            UUID id = player.getUUID();
            // A trail left in another dimension is removed there before this level's trail starts.
            ServerLevel trailLevel = trailLevels.get(id);
            if (trailLevel != null && trailLevel != level) clearTrail(trailLevel, id);
            ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);

            // The two checks are independent; if the reinforced helmet extends the base one, the
            // reinforced branch is still chosen.
            boolean isBase = helmet.getItem() instanceof CaveZombieHelmetItem;
            boolean isReinforced = helmet.getItem() instanceof ReinforcedCaveZombieHelmetItem;
            boolean active = (isBase && CaveZombieHelmetItem.hasLight(helmet))
                    || (isReinforced && ReinforcedCaveZombieHelmetItem.hasLight(helmet));

            if (!active) {
                clearTrail(level, id);
                continue;
            }

            ItemStack lightItem = isReinforced
                    ? ReinforcedCaveZombieHelmetItem.getLightItem(helmet)
                    : CaveZombieHelmetItem.getLightItem(helmet);
            LightProfile profile = getProfile(lightItem, isReinforced);
            if (profile == null) {
                clearTrail(level, id);
                continue;
            }

            List<BlockPos> newTrail = computeTrail(player, level, profile);
            // An empty list stands in for a first tick, so every computed position gets placed.
            List<BlockPos> oldTrail = trackedPositions.getOrDefault(id, List.of());

            // Skipping unchanged trails avoids rewriting the same blocks every tick while the
            // player stands still.
            if (newTrail.equals(oldTrail)) {
                continue; // no change, skip
            }

            // Remove old light blocks that are no longer in the new trail
            for (BlockPos pos : oldTrail) {
                // Positions shared by both trails are kept, so light blocks there are not removed
                // and placed again.
                if (!newTrail.contains(pos)) {
                    removeLightAt(level, pos);
                }
            }

            // Place new light blocks at the profile's light level
            List<BlockPos> placed = new ArrayList<>();
            for (int i = 0; i < newTrail.size(); i++) {
                BlockPos pos = newTrail.get(i);
                int lightLevel = profile.peakLevel();
                BlockState state = level.getBlockState(pos);
                // Recheck because a block may have appeared since computeTrail ran; light blocks
                // of this trail are overwritten, other light blocks are left and not adopted.
                if (!state.isAir() && state.getBlock() != Blocks.LIGHT) {
                    break; // hit a solid block, stop the trail
                }
                if (state.getBlock() == Blocks.LIGHT && !oldTrail.contains(pos)) continue;
                level.setBlock(pos, Blocks.LIGHT.defaultBlockState()
                        .setValue(LightBlock.LEVEL, lightLevel), 3);
                placed.add(pos);
            }

            // Stores only what was actually placed, so later cleanup never removes light blocks
            // this code did not place.
            trackedPositions.put(id, placed);
            trailLevels.put(id, level);
        }
    }

    private static List<BlockPos> computeTrail(ServerPlayer player,
            ServerLevel level, LightProfile profile) {
        // Steps are one block apart along a unit look vector, e.g. length 6 samples points 1 to 6
        // blocks ahead of the eyes.
        Vec3 look = player.getLookAngle();
        // Start from the player's eye position, step forward
        Vec3 start = player.getEyePosition(1.0f);
        List<BlockPos> trail = new ArrayList<>();

        for (int i = 1; i <= profile.length(); i++) {
            Vec3 point = start.add(look.scale(i));
            // Consecutive steps can fall in the same block, so the trail may repeat a position.
            BlockPos pos = BlockPos.containing(point);
            BlockState state = level.getBlockState(pos);
            // Stops at the first non-air block so light is never placed through walls; older light
            // blocks do not block the trail.
            if (!state.isAir() && state.getBlock() != Blocks.LIGHT) {
                break; // solid block in the way
            }
            trail.add(pos);
        }

        return trail;
    }

    private static void clearTrail(ServerLevel level, UUID id) {
        List<BlockPos> old = trackedPositions.remove(id);
        trailLevels.remove(id);
        if (old != null) {
            old.forEach(pos -> removeLightAt(level, pos));
        }
    }

    private static void removeLightAt(ServerLevel level, BlockPos pos) {
        // Removes only light blocks, so a position later filled by another block is left alone.
        if (level.getBlockState(pos).getBlock() == Blocks.LIGHT) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }
}
