package net.selnotro.world.entity.skeleton;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

/**
 * Render state for {@link NetherSkeletonEntity}. Carries a boolean copied from the entity's
 * synched field so the soul-glow layer can show while a soul arrow is charged.
 */
public class NetherSkeletonRenderState extends SkeletonRenderState {

    /**
     * This is a per-frame copy of isFiringSoulArrow, filled in by NetherSkeletonRenderer.
     */
    public boolean firingSoulArrow;
}
