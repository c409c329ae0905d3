package net.selnotro.world.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.monster.zombie.ZombieModel;

/**
 * Cave zombie helmet worn by zombies. It is a zombie model, so the layer poses its head like the
 * wearer's.
 */
public class CaveZombieHelmetModel extends ZombieModel<VariantZombieRenderState> {

    public CaveZombieHelmetModel(ModelPart root) {
        super(root);
    }

    /**
     * The humanoid part tree with only the head filled: the helmet is one head cube, and the other
     * parts stay empty so the layer draws nothing else. The player and armor stand helmet models
     * and the reinforced helmet share this layer definition.
     */
    public static LayerDefinition createBodyLayer() {
        // No deformation and zero y offset. Every part that matters is replaced below.
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();
        // The humanoid model looks these parts up by name, so each must exist, even as an empty
        // part.
        for (String part : new String[] {"body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            root.addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
        }
        // Grown by 1.0 on every side, so the helmet sits just over the head and its hat.
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)),
                PartPose.ZERO)
                // Empty hat.
                .addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        // 64 by 32 must match the helmet texture. An 8 by 8 by 8 head box at offset 0,0 unwraps to
        // 2*(8+8) = 32 by 8+8 = 16.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
