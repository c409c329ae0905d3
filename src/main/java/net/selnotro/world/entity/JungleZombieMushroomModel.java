package net.selnotro.world.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Mushroom overlay of the jungle zombie. JungleZombieMushroomLayer hangs the arm parts on the
 * parent model's arms and copies the body pose onto the body part, so each box is placed like the
 * part it covers.
 */
public class JungleZombieMushroomModel extends EntityModel<VariantZombieRenderState> {

    /**
     * Package-private so the mushroom layer can reach all three parts to attach and pose them.
     */
    final ModelPart leftArmOverlay;
    final ModelPart rightArmOverlay;
    final ModelPart bodyOverlay;

    public JungleZombieMushroomModel(ModelPart root) {
        super(root);
        this.leftArmOverlay = root.getChild("left_arm_overlay");
        this.rightArmOverlay = root.getChild("right_arm_overlay");
        this.bodyOverlay = root.getChild("body_overlay");
    }

    /**
     * One plain cube per part, read from the overlay areas of the 64 by 64 zombie variant texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Same arm boxes and texture offsets as the cold zombie ice. Each 4 by 12 by 4 box takes a
        // 16 by 16 area.
        root.addOrReplaceChild("left_arm_overlay",
                CubeListBuilder.create().texOffs(48, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        root.addOrReplaceChild("right_arm_overlay",
                CubeListBuilder.create().texOffs(40, 32).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        // The body box starts at the neck pivot and runs 12 down. At offset 16,32 it unwraps to 24
        // by 16, ending at x 40, where the right arm area begins.
        root.addOrReplaceChild("body_overlay",
                CubeListBuilder.create().texOffs(16, 32).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.ZERO);
        // 64 by 64 must match the variant texture, or the three areas above no longer line up.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
