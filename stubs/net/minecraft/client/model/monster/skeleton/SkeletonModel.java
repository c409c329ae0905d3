// Plain stand-in for Minecraft's SkeletonModel: only what MVO World uses.
package net.minecraft.client.model.monster.skeleton;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

public class SkeletonModel<S extends SkeletonRenderState> extends HumanoidModel<S> {
    public SkeletonModel(ModelPart root) {
        super(root);
    }

    protected static void createDefaultSkeletonMesh(PartDefinition root) {
        addPart(root, "right_arm", 40, 16, -1, -2, -1, 2, 12, 2, CubeDeformation.NONE, -5, 2);
        addPart(root, "left_arm", 40, 16, -1, -2, -1, 2, 12, 2, CubeDeformation.NONE, 5, 2);
        addPart(root, "right_leg", 0, 16, -1, 0, -1, 2, 12, 2, CubeDeformation.NONE, -2, 12);
        addPart(root, "left_leg", 0, 16, -1, 0, -1, 2, 12, 2, CubeDeformation.NONE, 2, 12);
    }
}
