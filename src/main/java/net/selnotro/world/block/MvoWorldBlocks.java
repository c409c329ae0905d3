/*
 * Creates and registers the soul skeleton skull and the persistent soul fire blocks, and keeps
 * them in public fields that other classes read. Both fields are null until register runs, so it
 * must run before anything that builds items from these blocks or places them.
 */
package net.selnotro.world.block;

import java.util.HashSet;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityTypes;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers and holds references to all custom blocks for the MVO World mod.
 */
public class MvoWorldBlocks {

    public static Block SOUL_SKELETON_SKULL;
    public static Block PERSISTENT_SOUL_FIRE;

    public static void register() {
        // One key serves both setId and Registry.register, so the block's own id and its registry
        // name cannot drift apart.
        ResourceKey<Block> skullKey = ResourceKey.create(BuiltInRegistries.BLOCK.key(),
                Identifier.fromNamespaceAndPath("mvo_world", "soul_skeleton_skull"));

        // noOcclusion keeps neighbouring block faces drawn behind the skull's partial shape.
        SOUL_SKELETON_SKULL = Registry.register(
                BuiltInRegistries.BLOCK,
                skullKey,
                new SoulSkeletonSkullBlock(BlockBehaviour.Properties.of()
                        .setId(skullKey)
                        .strength(1.0F)
                        .sound(SoundType.BONE_BLOCK)
                        .noOcclusion())
        );

        // Allow the vanilla skull block entity type to be attached to the new skull
        HashSet<Block> validBlocks = new HashSet<>(BlockEntityTypes.SKULL.validBlocks);
        // The existing valid blocks are copied into a new HashSet with the skull added, and then
        // the field is replaced by that copy. This needs SOUL_SKELETON_SKULL to be set already.
        validBlocks.add(SOUL_SKELETON_SKULL);
        BlockEntityTypes.SKULL.validBlocks = validBlocks;

        ResourceKey<Block> fireKey = ResourceKey.create(BuiltInRegistries.BLOCK.key(),
                Identifier.fromNamespaceAndPath("mvo_world", "persistent_soul_fire"));

        // SkullFireConversionManager swaps vanilla fire near skulls for this block's default
        // state. It gives light level 10 in every state, has no collision, breaks instantly, drops
        // nothing and can be overwritten by placed blocks.
        PERSISTENT_SOUL_FIRE = Registry.register(
                BuiltInRegistries.BLOCK,
                fireKey,
                new PersistentSoulFireBlock(BlockBehaviour.Properties.of()
                        .setId(fireKey)
                        .noCollision()
                        .instabreak()
                        .lightLevel(s -> 10)
                        .noLootTable()
                        .replaceable())
        );
    }
}
