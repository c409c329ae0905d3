// Plain stand-in for Minecraft's LayerDefinitions: only what MVO World uses.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.ArmorModelSet;

public class LayerDefinitions {
    /**
     * Only the layers listed here get a definition, so EntityModelSet.bakeLayer throws for any
     * other; Minecraft's map covers every layer.
     */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        LayerDefinition humanoid = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0), 64, 64);
        for (ModelLayerLocation l : List.of(ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_BABY, ModelLayers.PLAYER, ModelLayers.ARMOR_STAND)) {
            roots.put(l, humanoid);
        }
        LayerDefinition armor = LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1), 0), 64, 32);
        // Every armor slot uses a deformation of 1, where Minecraft bakes the legs slot from a
        // thinner inner layer of 0.5.
        for (ArmorModelSet<ModelLayerLocation> s : List.of(ModelLayers.ZOMBIE_ARMOR, ModelLayers.ZOMBIE_BABY_ARMOR, ModelLayers.SKELETON_ARMOR)) {
            for (ModelLayerLocation l : List.of(s.head(), s.chest(), s.legs(), s.feet())) roots.put(l, armor);
        }
        LayerDefinition horse = horse();
        roots.put(ModelLayers.HORSE, horse);
        roots.put(ModelLayers.HORSE_BABY, horse);
        return roots;
    }

    private static LayerDefinition horse() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 32).addBox(-5, -8, -17, 10, 10, 22), new PartPose(0, 11, 5, 0, 0, 0));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 13).addBox(-3, -11, -2, 6, 5, 7), new PartPose(0, 4, -12, 0.5F, 0, 0));
        for (String leg : List.of("left_hind_leg", "right_hind_leg", "left_front_leg", "right_front_leg")) {
            root.addOrReplaceChild(leg, CubeListBuilder.create().texOffs(48, 21).addBox(-2, -1, -2, 4, 11, 4),
                    new PartPose(leg.startsWith("left") ? 3 : -3, 14, leg.contains("hind") ? 7 : -9, 0, 0, 0));
        }
        return LayerDefinition.create(mesh, 64, 64);
    }
}
