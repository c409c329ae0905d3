package net.selnotro.world.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Soul fire that stays: it has no tick, so it never spreads or burns out.
 * SkullFireConversionManager places it where normal fire burned near a soul skeleton skull.
 */
public class PersistentSoulFireBlock extends Block {

    /**
     * There is no tick or spread logic here, so the block stays until something else replaces it.
     */
    public PersistentSoulFireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Sets an entity standing in it alight, as any fire does.
     */
    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Fire-immune mobs such as the nether skeleton are left alone.
        if (!entity.fireImmune()) {
            // Runs on each tick the entity stays inside, so the burn keeps being renewed while it
            // remains in the fire.
            entity.igniteForSeconds(8.0F);
        }
    }
}
