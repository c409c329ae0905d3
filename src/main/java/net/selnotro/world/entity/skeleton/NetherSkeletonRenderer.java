/*
 * Draws the Nether Skeleton with one fixed texture plus two overlay layers. extractRenderState
 * copies the synched soul-arrow flag into the render state each time that state is filled, and
 * this copy is how NetherSkeletonSoulGlowLayer learns whether to draw.
 */
package net.selnotro.world.entity.skeleton;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.selnotro.world.entity.MvoWorldModelLayers;

/**
 * Renders {@link NetherSkeletonEntity} as a humanoid skeleton with an eyes layer and a soul-glow
 * layer.
 */
@Environment(EnvType.CLIENT)
public class NetherSkeletonRenderer extends AbstractSkeletonRenderer<NetherSkeletonEntity, NetherSkeletonRenderState> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/skeleton/nether_skeleton.png");

    public NetherSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, MvoWorldModelLayers.NETHER_SKELETON, ModelLayers.SKELETON_ARMOR);
        // Both layers take this renderer as their parent, so they reuse its skeleton model and
        // render state type.
        this.addLayer(new NetherSkeletonEyesLayer(this));
        this.addLayer(new NetherSkeletonSoulGlowLayer(this));
    }

    @Override
    public Identifier getTextureLocation(NetherSkeletonRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public NetherSkeletonRenderState createRenderState() {
        return new NetherSkeletonRenderState();
    }

    @Override
    public void extractRenderState(NetherSkeletonEntity entity, NetherSkeletonRenderState renderState, float partialTicks) {
        super.extractRenderState(entity, renderState, partialTicks);
        // The server sets this flag in startUsingItem and clears it in getArrow; clients see the
        // change through entity data sync.
        renderState.firingSoulArrow = entity.isFiringSoulArrow();
    }
}
