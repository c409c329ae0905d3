// Plain stand-in for Minecraft's ServerLevelAccessor: only what MVO World uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor extends LevelAccessor {
    FluidState getFluidState(BlockPos pos);
}
