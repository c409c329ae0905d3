/*
 * Draws the cave zombie helmet model, with its own texture, on armor stands. It draws only when
 * the head slot holds a CaveZombieHelmetItem, so other head items are left to whatever layers
 * handle them.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.resources.Identifier;
import net.selnotro.world.item.CaveZombieHelmetItem;

public class CaveZombieHelmetArmorStandLayer extends RenderLayer<ArmorStandRenderState, ArmorStandArmorModel> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("mvo_world",
            "textures/entity/cave_zombie_helmet.png");

    private final CaveZombieHelmetArmorStandModel helmetModel;

    public CaveZombieHelmetArmorStandLayer(
            RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel> renderer,
            CaveZombieHelmetArmorStandModel helmetModel) {
        super(renderer);
        this.helmetModel = helmetModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight,
                       ArmorStandRenderState state, float xRot, float yRot) {
        // A null or empty head slot means there is nothing to draw.
        if (state.headEquipment == null || state.headEquipment.isEmpty()) return;
        if (!(state.headEquipment.getItem() instanceof CaveZombieHelmetItem)) return;

        // The helmet model is rendered with the armor stand's render state and light. A colour of
        // -1 (all bits set, opaque white) leaves the texture untinted.
        coloredCutoutModelCopyLayerRender(helmetModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
