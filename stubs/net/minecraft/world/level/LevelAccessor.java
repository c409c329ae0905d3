// Plain stand-in for Minecraft's LevelAccessor: only what MVO World uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelAccessor {
    Holder<Biome> getBiome(BlockPos pos);
}
