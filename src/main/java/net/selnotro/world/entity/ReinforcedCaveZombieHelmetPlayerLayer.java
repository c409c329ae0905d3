/*
 * Shows the reinforced cave zombie helmet on players. On each frame, submit reads the head slot
 * from the avatar render state and sends the player-shaped helmet model with the shared texture to
 * the collector only when that slot holds a ReinforcedCaveZombieHelmetItem.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.selnotro.world.item.ReinforcedCaveZombieHelmetItem;

/**
 * 玩家版强化洞穴僵尸头盔渲染层。
 */
public class ReinforcedCaveZombieHelmetPlayerLayer
        extends RenderLayer<AvatarRenderState, PlayerModel> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/reinforced_cave_zombie_helmet.png");

    /**
     * The player-shaped model is baked from the "player" layer location by MvoWorldPlayerLayers
     * and kept for as long as this layer exists.
     */
    private final ReinforcedCaveZombieHelmetPlayerModel helmetModel;

    public ReinforcedCaveZombieHelmetPlayerLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent,
                                          ReinforcedCaveZombieHelmetPlayerModel helmetModel) {
        super(parent);
        this.helmetModel = helmetModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector,
                       int packedLight, AvatarRenderState state, float limbSwing, float limbSwingAmount) {
        // An empty or missing head stack stops the frame here, before the item type is checked.
        if (state.headEquipment == null || state.headEquipment.isEmpty()) return;
        // Players wearing any other head item get nothing from this layer.
        if (!(state.headEquipment.getItem() instanceof ReinforcedCaveZombieHelmetItem)) return;

        // Both -1 arguments are passed just as in the zombie and armor stand versions; the first,
        // all bits set, gives an untinted white color.
        coloredCutoutModelCopyLayerRender(helmetModel, TEXTURE,
                poseStack, collector, packedLight, state, -1, -1);
    }
}
