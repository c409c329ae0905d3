// Plain stand-in for Minecraft's BlockEntityTypes: only what MVO World uses.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.world.level.block.Blocks;

public class BlockEntityTypes {
    public static final BlockEntityType<SkullBlockEntity> SKULL = new BlockEntityType<>(Set.of(Blocks.SKELETON_SKULL));
}
