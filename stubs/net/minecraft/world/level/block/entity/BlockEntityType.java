// Plain stand-in for Minecraft's BlockEntityType: only what MVO World uses.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.world.level.block.Block;

public class BlockEntityType<T extends BlockEntity> {
    public Set<Block> validBlocks;

    public BlockEntityType(Set<Block> validBlocks) {
        this.validBlocks = validBlocks;
    }
}
