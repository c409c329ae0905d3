/*
 * Renders the jungle zombie's mushroom overlay. The two arm overlay parts are added into the
 * parent arms' private children maps at construction, so they follow the arm animation. The body
 * overlay is not attached, and submit copies the parent body's position and rotation onto it each
 * frame. Visibility is stored on the shared model parts and persists between frames, so each
 * submit sets it for the current zombie: hidden for babies and shown for adults.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.Identifier;

public class JungleZombieMushroomLayer extends RenderLayer<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("mvo_world",
            "textures/entity/zombie/jungle_zombie.png");

    private final JungleZombieMushroomModel overlayModel;

    public JungleZombieMushroomLayer(RenderLayerParent<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> renderer,
                                     JungleZombieMushroomModel overlayModel) {
        super(renderer);
        // The model is kept as a field because submit toggles its parts and copies the body pose
        // onto it on every call.
        this.overlayModel = overlayModel;
        // Inject overlay parts as children of the parent model's arms
        // so they animate/rotate with the parent model each frame
        HumanoidModel<?> parentModel = renderer.getModel();
        try {
            // Reflection is needed because ModelPart's children map is private. If it fails,
            // constructing the layer throws and the renderer cannot be built.
            var childrenField = ModelPart.class.getDeclaredField("children");
            childrenField.setAccessible(true);
            // Once added, the arm overlays are children of the parent arms and inherit their
            // rotations, so no per-frame copying is needed for them.
            addChild(childrenField, parentModel.leftArm, "left_arm_overlay", overlayModel.leftArmOverlay);
            addChild(childrenField, parentModel.rightArm, "right_arm_overlay", overlayModel.rightArmOverlay);
        } catch (Exception e) {
            throw new RuntimeException("Failed to inject jungle zombie overlay parts", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void addChild(Field childrenField, ModelPart bone, String name, ModelPart child) throws Exception {
        // The child is written into the arm's own map, so the parent model's part tree now
        // contains the overlay.
        var children = (Map<String, ModelPart>) childrenField.get(bone);
        children.put(name, child);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight,
                       VariantZombieRenderState state, float xRot, float yRot) {
        // For babies, all three overlay parts are hidden and the layer returns. The arm overlays
        // are children of the parent arms, so hiding them also keeps them out of the parent
        // model's own draw.
        if (state.isBaby) {
            overlayModel.leftArmOverlay.visible = false;
            overlayModel.rightArmOverlay.visible = false;
            overlayModel.bodyOverlay.visible = false;
            return;
        }
        // Make overlay parts visible
        overlayModel.leftArmOverlay.visible = true;
        overlayModel.rightArmOverlay.visible = true;
        // Sync body overlay position/rotation to parent model each frame
        HumanoidModel<?> parentBody = this.getParentModel();
        overlayModel.bodyOverlay.visible = true;
        overlayModel.bodyOverlay.x = parentBody.body.x;
        overlayModel.bodyOverlay.y = parentBody.body.y;
        overlayModel.bodyOverlay.z = parentBody.body.z;
        overlayModel.bodyOverlay.xRot = parentBody.body.xRot;
        overlayModel.bodyOverlay.yRot = parentBody.body.yRot;
        overlayModel.bodyOverlay.zRot = parentBody.body.zRot;

        // The overlay model is drawn with the zombie's state and light. The -1 colour applies no
        // tint.
        coloredCutoutModelCopyLayerRender(overlayModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
