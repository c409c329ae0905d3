/*
 * Client-only renderer that draws the underwater skeleton through the vanilla skeleton renderer,
 * with the mod's own body layer, the vanilla skeleton armor layer and one fixed texture for every
 * entity.
 */
package net.selnotro.world.entity.skeleton;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.SkeletonRenderState;
import net.minecraft.resources.Identifier;
import net.selnotro.world.entity.MvoWorldModelLayers;

/**
 * Renders {@link UnderwaterSkeletonEntity} as a humanoid skeleton with its own texture and no
 * extra layers.
 */
@Environment(EnvType.CLIENT)
public class UnderwaterSkeletonRenderer extends AbstractSkeletonRenderer<UnderwaterSkeletonEntity, SkeletonRenderState> {

    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/skeleton/underwater_skeleton.png");

    public UnderwaterSkeletonRenderer(EntityRendererProvider.Context context) {
        // The body uses the mod's UNDERWATER_SKELETON model layer, while armor uses the vanilla
        // skeleton armor layer so worn gear is laid out as on a normal skeleton.
        super(context, MvoWorldModelLayers.UNDERWATER_SKELETON, ModelLayers.SKELETON_ARMOR);
    }

    @Override
    public Identifier getTextureLocation(SkeletonRenderState renderState) {
        return TEXTURE;
    }

    /**
     * A plain SkeletonRenderState carries no extra per-entity data to the model.
     */
    @Override
    public SkeletonRenderState createRenderState() {
        return new SkeletonRenderState();
    }
}
