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
 * Humanoid skeleton model extended with a coral growth on the head.
 */
public class CoralSkeletonModel extends SkeletonModel<SkeletonRenderState> {

    public CoralSkeletonModel(ModelPart root) {
        super(root);
    }

    /**
     * Body layer. Builds on
     * {@link SkeletonModel#createDefaultSkeletonMesh(PartDefinition)} and adds a coral growth
     * that sits on the head.
     */
    public static LayerDefinition createBodyLayer() {
        // The createMesh output is replaced by the default skeleton mesh added next.
        MeshDefinition builder = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = builder.getRoot();
        SkeletonModel.createDefaultSkeletonMesh(root);

        // Empty hat.
        root.getChild("head").addOrReplaceChild("hat",
                CubeListBuilder.create(),
                PartPose.ZERO);

        // Coral growth on the head.
        root.getChild("head").addOrReplaceChild("coral",
                CubeListBuilder.create()
                        .texOffs(48, 20)
                        .addBox(-1.0F, -14.0F, -5.0F, 6.0F, 10.0F, 2.0F),
                PartPose.ZERO);

        // The 64 by 32 size must match the variant texture images, or the UVs will be off.
        return LayerDefinition.create(builder, 64, 32);
    }
}
