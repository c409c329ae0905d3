package net.selnotro.world.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Ice on the cold zombie's arms. ColdZombieIceLayer hangs both parts on the parent model's arms,
 * so each box is placed like the arm it covers.
 */
public class ColdZombieIceModel extends EntityModel<VariantZombieRenderState> {

    /**
     * Package-private so the ice layer can reach both parts and hang them on the parent arms.
     */
    final ModelPart leftArmIce;
    final ModelPart rightArmIce;

    public ColdZombieIceModel(ModelPart root) {
        super(root);
        this.leftArmIce = root.getChild("left_arm_ice");
        this.rightArmIce = root.getChild("right_arm_ice");
    }

    /**
     * One plain cube per arm, read from the arm overlay areas of the 64 by 64 zombie variant
     * texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Boxes are built around each arm's pivot. The left spans x -1 to 3 and the right mirrors
        // it at -3 to 1, 4 units wide.
        root.addOrReplaceChild("left_arm_ice",
                CubeListBuilder.create().texOffs(48, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        root.addOrReplaceChild("right_arm_ice",
                CubeListBuilder.create().texOffs(40, 32).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        // 64 by 64 must match the variant texture, unlike the 64 by 32 helmet mesh.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
