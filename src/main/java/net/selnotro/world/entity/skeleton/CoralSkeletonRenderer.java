/*
 * Draws the coral skeleton with one of five textures, chosen by its variant. A static table maps
 * each CoralType to its texture path when the class loads. extractRenderState copies the entity's
 * synched variant into the render state, and getTextureLocation looks the texture up from that
 * state, so the entity itself is not read at draw time.
 */
package net.selnotro.world.entity.skeleton;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractSkeletonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.selnotro.world.entity.MvoWorldModelLayers;

/**
 * Skeleton renderer that swaps between 5 coral-variant textures based on
 * {@link CoralSkeletonEntity#getCoralType()}.
 */
@Environment(EnvType.CLIENT)
public class CoralSkeletonRenderer
        extends AbstractSkeletonRenderer<CoralSkeletonEntity, CoralSkeletonRenderState> {

    private static final Map<CoralSkeletonEntity.CoralType, Identifier> TEXTURES =
            new EnumMap<>(CoralSkeletonEntity.CoralType.class);

    static {
        // Paths come from the lowercased constant name; for example, BRAIN gives
        // textures/entity/skeleton/brain_coral_skeleton.png. Locale.ROOT keeps the lowercasing
        // independent of the system locale. Every constant gets an entry, so renaming a constant
        // needs a matching texture file.
        for (CoralSkeletonEntity.CoralType type : CoralSkeletonEntity.CoralType.values()) {
            TEXTURES.put(
                    type,
                    Identifier.fromNamespaceAndPath(
                            "mvo_world",
                            "textures/entity/skeleton/" + type.name().toLowerCase(Locale.ROOT) + "_coral_skeleton.png"));
        }
    }

    public CoralSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, MvoWorldModelLayers.CORAL_SKELETON, ModelLayers.SKELETON_ARMOR);
    }

    @Override
    public Identifier getTextureLocation(CoralSkeletonRenderState renderState) {
        return TEXTURES.get(renderState.coralType);
    }

    @Override
    public CoralSkeletonRenderState createRenderState() {
        return new CoralSkeletonRenderState();
    }

    @Override
    public void extractRenderState(CoralSkeletonEntity entity, CoralSkeletonRenderState renderState, float partialTicks) {
        super.extractRenderState(entity, renderState, partialTicks);
        renderState.coralType = entity.getCoralType();
    }
}
