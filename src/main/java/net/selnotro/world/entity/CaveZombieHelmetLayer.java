/*
 * Renders the cave zombie helmet on the variant zombie models. It acts only when the render
 * state's head equipment is a CaveZombieHelmetItem, and it draws the separate helmet model with a
 * fixed texture.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.Identifier;
import net.selnotro.world.item.CaveZombieHelmetItem;

public class CaveZombieHelmetLayer extends RenderLayer<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("mvo_world",
            "textures/entity/cave_zombie_helmet.png");

    private final CaveZombieHelmetModel helmetModel;

    public CaveZombieHelmetLayer(RenderLayerParent<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> renderer,
                                 CaveZombieHelmetModel helmetModel) {
        super(renderer);
        this.helmetModel = helmetModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight,
                       VariantZombieRenderState state, float xRot, float yRot) {
        // This guard covers both a missing stack and an empty one before the item type is checked.
        if (state.headEquipment == null || state.headEquipment.isEmpty()) return;
        if (!(state.headEquipment.getItem() instanceof CaveZombieHelmetItem)) return;

        // The helmet is drawn in the same pass as the zombie, using its render state and packed
        // light. The -1 colour applies no tint.
        coloredCutoutModelCopyLayerRender(helmetModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
