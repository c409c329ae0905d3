/*
 * Draws the reinforced cave zombie helmet on armor stands. Each frame, submit looks at the stand's
 * head slot and hands the helmet model and texture to the collector only when that slot holds a
 * ReinforcedCaveZombieHelmetItem.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.resources.Identifier;
import net.selnotro.world.item.ReinforcedCaveZombieHelmetItem;

/**
 * 盔甲架强化洞穴僵尸头盔渲染层。
 */
public class ReinforcedCaveZombieHelmetArmorStandLayer extends RenderLayer<ArmorStandRenderState, ArmorStandArmorModel> {

    /**
     * The same texture path as the zombie and player versions, so all three show one image.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/reinforced_cave_zombie_helmet.png");

    /**
     * The model is baked by the caller from the armor stand layer location, and this layer keeps
     * it for its whole life.
     */
    private final ReinforcedCaveZombieHelmetArmorStandModel helmetModel;

    public ReinforcedCaveZombieHelmetArmorStandLayer(RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel> parent,
                                              ReinforcedCaveZombieHelmetArmorStandModel helmetModel) {
        super(parent);
        this.helmetModel = helmetModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector,
                       int packedLight, ArmorStandRenderState state, float limbSwing, float limbSwingAmount) {
        // A missing or empty head slot ends the frame before the item is touched, so getItem is
        // never called on nothing.
        if (state.headEquipment == null || state.headEquipment.isEmpty()) return;
        // Any other head item, including the plain cave zombie helmet, draws nothing here; that
        // other helmet is drawn by its own layer.
        if (!(state.headEquipment.getItem() instanceof ReinforcedCaveZombieHelmetItem)) return;

        // A color of -1 has every bit set, which is opaque white, so the texture is drawn without
        // tint; the render state is passed in to pose the model.
        coloredCutoutModelCopyLayerRender(helmetModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
