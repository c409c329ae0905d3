package net.selnotro.world.entity.skeleton;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

/**
 * Emissive glow overlay shown only while the Nether Skeleton is charged for a soul arrow
 * (signalled by the synched {@code firingSoulArrow} flag), warning the player that a soul
 * arrow is loaded.
 *
 * <p>Same {@link EyesLayer} machinery as {@link NetherSkeletonEyesLayer} but a separate texture
 * so the two layers can coexist.
 */
@Environment(EnvType.CLIENT)
public class NetherSkeletonSoulGlowLayer
        extends EyesLayer<NetherSkeletonRenderState, SkeletonModel<NetherSkeletonRenderState>> {

    private static final RenderType GLOW_RENDER_TYPE = RenderTypes.eyes(
            Identifier.fromNamespaceAndPath("mvo_world",
                    "textures/entity/skeleton/nether_skeleton_soul_emissive.png"));

    public NetherSkeletonSoulGlowLayer(RenderLayerParent<NetherSkeletonRenderState, SkeletonModel<NetherSkeletonRenderState>> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return GLOW_RENDER_TYPE;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, NetherSkeletonRenderState renderState, float partialTick, float limbSwing) {
        // When no soul arrow is rolled, nothing is submitted for this layer at all.
        if (!renderState.firingSoulArrow) {
            return;
        }
        super.submit(poseStack, submitNodeCollector, lightCoords, renderState, partialTick, limbSwing);
    }
}
