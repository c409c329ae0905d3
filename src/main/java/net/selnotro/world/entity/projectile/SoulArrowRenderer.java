package net.selnotro.world.entity.projectile;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

/**
 * Invisible renderer for {@link SoulArrowEntity}. The projectile's trail is drawn via
 * {@link SoulArrowEntity#tick()} emitting particles, so the arrow texture here is never
 * submitted.
 */
@Environment(EnvType.CLIENT)
public class SoulArrowRenderer extends ArrowRenderer<SoulArrowEntity, ArrowRenderState> {

    /**
     * This texture is never drawn, because shouldRender always returns false, but the
     * ArrowRenderer contract still needs a texture location.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("mvo_world", "textures/entity/projectiles/soul_arrow.png");

    public SoulArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }

    /**
     * Returning false skips this entity during culling, so submit is never reached for it.
     */
    @Override
    public boolean shouldRender(SoulArrowEntity entity, Frustum frustum, double x, double y, double z) {
        // Arrow is drawn entirely via particles; suppress the default model.
        return false;
    }

    /**
     * This stays empty as a second guard, so nothing is drawn even if a caller skips shouldRender.
     */
    @Override
    public void submit(ArrowRenderState state, PoseStack poseStack, SubmitNodeCollector nodeCollector, CameraRenderState camera) {
        // Intentionally empty — the arrow's visual is carried by SoulArrowEntity.tick() particles.
    }
}
