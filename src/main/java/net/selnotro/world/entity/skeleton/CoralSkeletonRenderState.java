package net.selnotro.world.entity.skeleton;

import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

/**
 * Render state for {@link CoralSkeletonEntity} — carries the coral variant so the renderer can
 * pick a per-type texture.
 */
public class CoralSkeletonRenderState extends SkeletonRenderState {

    /**
     * TUBE is the default until extractRenderState copies the entity's actual type.
     */
    public CoralSkeletonEntity.CoralType coralType = CoralSkeletonEntity.CoralType.TUBE;
}
