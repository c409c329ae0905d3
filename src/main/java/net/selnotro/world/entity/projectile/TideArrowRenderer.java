/*
 * Client-only arrow renderer that reuses the vanilla arrow drawing and gives every tide arrow one
 * fixed texture, whatever its state.
 */
package net.selnotro.world.entity.projectile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

/**
 * Draws {@link TideArrowEntity} as a regular arrow with its own texture.
 */
@Environment(EnvType.CLIENT)
public class TideArrowRenderer extends ArrowRenderer<TideArrowEntity, ArrowRenderState> {

    /**
     * Path inside the mvo_world namespace; the same Identifier instance is returned for every
     * arrow drawn.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/projectiles/tide_arrow.png");

    public TideArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState renderState) {
        return TEXTURE;
    }

    /**
     * A plain ArrowRenderState is enough, since the texture choice reads nothing from it.
     */
    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
