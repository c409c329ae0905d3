package net.selnotro.world.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Skull block of the soul skeleton. It reports its placement and removal to
 * {@link SkullFireConversionManager}, which turns fire around active skulls into persistent soul
 * fire.
 */
public class SoulSkeletonSkullBlock extends SkullBlock {

    public SoulSkeletonSkullBlock(BlockBehaviour.Properties properties) {
        // Every soul skeleton skull uses the one shared skull type instance.
        super(SoulSkeletonSkullType.INSTANCE, properties);
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // The vanilla placement handling runs before the manager hears of the skull.
        super.onPlace(state, level, pos, oldState, movedByPiston);
        // Only the server tracks skulls; the manager ticks server levels.
        if (level instanceof ServerLevel serverLevel) {
            // Client copies of the level never reach the manager, so it only sees server-side
            // skulls.
            SkullFireConversionManager.onSkullPlaced(serverLevel, pos);
        }
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // This method only gets a ServerLevel, so no side check is needed. The manager drops the
        // skull after the vanilla neighbour updates.
        super.affectNeighborsAfterRemoval(state, level, pos, movedByPiston);
        SkullFireConversionManager.onSkullRemoved(level, pos);
    }
}
