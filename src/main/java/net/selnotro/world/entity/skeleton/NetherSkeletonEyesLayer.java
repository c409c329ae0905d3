/*
 * Adds a glowing-eyes overlay to the Nether Skeleton, drawn over the skeleton model with the
 * vanilla eyes render type and a fixed texture. Unlike the soul-glow layer, it adds no condition
 * of its own on the render state.
 */
package net.selnotro.world.entity.skeleton;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * Glowing eyes layer for the Nether Skeleton: a standard eyes layer with a custom texture.
 */
@Environment(EnvType.CLIENT)
public class NetherSkeletonEyesLayer
        extends EyesLayer<NetherSkeletonRenderState, SkeletonModel<NetherSkeletonRenderState>> {

    /**
     * Built once at class load and shared by every instance of the layer.
     */
    private static final RenderType EYES_RENDER_TYPE = RenderTypes.eyes(
            Identifier.fromNamespaceAndPath("mvo_world",
                    "textures/entity/skeleton/nether_skeleton_eyes.png"));

    public NetherSkeletonEyesLayer(RenderLayerParent<NetherSkeletonRenderState, SkeletonModel<NetherSkeletonRenderState>> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return EYES_RENDER_TYPE;
    }
}
