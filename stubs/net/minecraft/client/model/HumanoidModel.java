// Plain stand-in for Minecraft's HumanoidModel: only what MVO World uses.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
    /**
     * Only the body and arms are kept as fields; Minecraft's model also holds the head, hat and
     * both legs.
     */
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;

    public HumanoidModel(ModelPart root) {
        super(root);
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
    }

    /**
     * Builds no hat part under the head, unlike Minecraft's humanoid mesh.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        addPart(root, "head", 0, 0, -4, -8, -4, 8, 8, 8, deformation, 0, yOffset);
        addPart(root, "body", 16, 16, -4, 0, -2, 8, 12, 4, deformation, 0, yOffset);
        addPart(root, "right_arm", 40, 16, -3, -2, -2, 4, 12, 4, deformation, -5, 2 + yOffset);
        addPart(root, "left_arm", 40, 16, -1, -2, -2, 4, 12, 4, deformation, 5, 2 + yOffset);
        addPart(root, "right_leg", 0, 16, -2, 0, -2, 4, 12, 4, deformation, -1.9F, 12 + yOffset);
        addPart(root, "left_leg", 0, 16, -2, 0, -2, 4, 12, 4, deformation, 1.9F, 12 + yOffset);
        return mesh;
    }

    protected static void addPart(PartDefinition root, String name, int u, int v, float x, float y, float z,
                                  float w, float h, float d, CubeDeformation deformation, float px, float py) {
        root.addOrReplaceChild(name, CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, w, h, d, deformation),
                new PartPose(px, py, 0, 0, 0, 0));
    }
}
