package net.selnotro.world.entity.skeleton;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;

/**
 * Plain humanoid skeleton model; its eyes and soul glow come from the renderer's layers.
 */
public class NetherSkeletonModel extends SkeletonModel<SkeletonRenderState> {

    public NetherSkeletonModel(ModelPart root) {
        super(root);
    }

    /**
     * Body layer: the default skeleton mesh with an empty hat, as in CoralSkeletonModel without
     * the coral.
     */
    public static LayerDefinition createBodyLayer() {
        // No deformation and no y offset, since this is the body mesh, not an armor layer.
        MeshDefinition builder = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = builder.getRoot();
        // Must run after createMesh. It swaps the humanoid arms and legs for thin skeleton limbs
        // on that same root.
        SkeletonModel.createDefaultSkeletonMesh(root);

        // Empty hat.
        root.getChild("head").addOrReplaceChild("hat",
                CubeListBuilder.create(),
                PartPose.ZERO);

        // The 64 by 32 size must match the texture image, or the UVs will be off.
        return LayerDefinition.create(builder, 64, 32);
    }
}
