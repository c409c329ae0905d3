/*
 * Adds the reinforced cave zombie helmet to zombie variants that use VariantZombieRenderState.
 * submit checks the head equipment on each frame and draws the helmet model with its fixed texture
 * only for a ReinforcedCaveZombieHelmetItem.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.Identifier;
import net.selnotro.world.item.ReinforcedCaveZombieHelmetItem;

/**
 * 强化洞穴僵尸头盔渲染层。
 */
public class ReinforcedCaveZombieHelmetLayer
        extends RenderLayer<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/reinforced_cave_zombie_helmet.png");

    /**
     * The model is supplied by the caller's baked layer and must take a VariantZombieRenderState
     * to be posed by this layer.
     */
    private final ReinforcedCaveZombieHelmetModel helmetModel;

    public ReinforcedCaveZombieHelmetLayer(RenderLayerParent<VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> parent,
                                    ReinforcedCaveZombieHelmetModel helmetModel) {
        super(parent);
        this.helmetModel = helmetModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector,
                       int packedLight, VariantZombieRenderState state, float limbSwing, float limbSwingAmount) {
        // An absent or empty stack returns at once, so zombies with nothing on their head cost
        // only this check.
        if (state.headEquipment == null || state.headEquipment.isEmpty()) return;
        // The layer only reacts to the reinforced item class; other helmets fall through to
        // whatever layers handle them.
        if (!(state.headEquipment.getItem() instanceof ReinforcedCaveZombieHelmetItem)) return;

        // The -1 color is opaque white, which leaves the texture untinted; the state goes along so
        // the helmet follows the zombie's pose.
        coloredCutoutModelCopyLayerRender(helmetModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
