/*
 * Renders the cold zombie's ice overlay. At construction it adds the ice arm parts into the
 * private children map of the parent model's arms, through reflection. Because of this, the parts
 * follow the arm's pose each frame. The overlay model is drawn with its own texture, and the layer
 * skips babies.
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

public class ColdZombieIceLayer extends RenderLayer<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("mvo_world",
            "textures/entity/zombie/cold_zombie.png");

    private final ColdZombieIceModel iceModel;

    public ColdZombieIceLayer(RenderLayerParent<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> renderer,
                              ColdZombieIceModel iceModel) {
        // The layer keeps the ice model so that submit can draw it.
        super(renderer);
        this.iceModel = iceModel;

        // Attach the ice parts to the parent model's arms so they follow the arm animation
        HumanoidModel<?> parentModel = renderer.getModel();
        try {
            // ModelPart's children map is private, so it is opened through reflection. Any failure
            // throws at construction, which stops the renderer from being built.
            var childrenField = ModelPart.class.getDeclaredField("children");
            childrenField.setAccessible(true);
            // The map entry keys are fixed names, so adding again under the same name replaces the
            // earlier entry instead of adding a second one.
            addChild(childrenField, parentModel.leftArm, "left_arm_ice", iceModel.leftArmIce);
            addChild(childrenField, parentModel.rightArm, "right_arm_ice", iceModel.rightArmIce);
        } catch (Exception e) {
            throw new RuntimeException("Failed to inject cold zombie ice parts", e);
        }
    }

    private void addChild(Field childrenField, ModelPart bone, String name, ModelPart child) throws Exception {
        @SuppressWarnings("unchecked")
        var children = (Map<String, ModelPart>) childrenField.get(bone);
        // The part is added directly into the arm's map, so it is drawn and transformed as a child
        // of that arm.
        children.put(name, child);
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight,
                       VariantZombieRenderState state, float xRot, float yRot) {
        // Baby zombies get no ice overlay from this layer.
        if (state.isBaby) return;

        // The ice model is rendered with the zombie's state and light. The -1 colour leaves the
        // texture untinted.
        coloredCutoutModelCopyLayerRender(iceModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
