/*
 * Renders the cold zombie horse using the vanilla horse adult and baby models with a fixed
 * texture. It uses a plain equine render state.
 */
package net.selnotro.world.entity;

import net.minecraft.client.model.animal.equine.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.resources.Identifier;

public class ColdZombieHorseRenderer extends AbstractHorseRenderer<ColdZombieHorseEntity, EquineRenderState, HorseModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("mvo_world",
            "textures/entity/cold_zombie_horse.png");

    public ColdZombieHorseRenderer(EntityRendererProvider.Context ctx) {
        // The adult and baby models are baked from the vanilla horse layers, so only the texture
        // differs from a horse.
        super(ctx,
                new HorseModel(ctx.bakeLayer(ModelLayers.HORSE)),
                new HorseModel(ctx.bakeLayer(ModelLayers.HORSE_BABY)));
    }

    @Override
    public Identifier getTextureLocation(EquineRenderState state) {
        return TEXTURE;
    }

    @Override
    public EquineRenderState createRenderState() {
        // A plain equine state is enough, because this renderer reads nothing beyond what that
        // state holds.
        return new EquineRenderState();
    }
}
