package net.selnotro.world.entity.skeleton;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

/**
 * Plain humanoid skeleton model; the underwater skeleton differs only by its texture.
 */
public class UnderwaterSkeletonModel extends SkeletonModel<SkeletonRenderState> {

    public UnderwaterSkeletonModel(ModelPart root) {
        super(root);
    }

    /** The same plain skeleton body as the nether skeleton's. */
    public static LayerDefinition createBodyLayer() {
        // Returns the nether skeleton's mesh, so a change to that mesh also reaches this body.
        return NetherSkeletonModel.createBodyLayer();
    }
}
