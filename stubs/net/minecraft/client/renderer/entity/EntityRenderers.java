// Plain stand-in for Minecraft's EntityRenderers: only what MVO World uses.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?, ?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new LinkedHashMap<>();
        // A provider that throws ends the call with its own exception, while Minecraft wraps it in
        // an error naming the entity type.
        PROVIDERS.forEach((type, provider) -> renderers.put(type, withLayers(type, provider.create(context), context)));
        return renderers;
    }

    public static Map<EntityType<?>, LivingEntityRenderer<?, ?, ?>> createPlayerRenderers(EntityRendererProvider.Context context) {
        return Map.of(EntityTypes.PLAYER, withLayers(EntityTypes.PLAYER, new AvatarRenderer(context), context),
                EntityTypes.ARMOR_STAND, withLayers(EntityTypes.ARMOR_STAND, new ArmorStandRenderer(context), context));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <R extends EntityRenderer<?, ?>> R withLayers(EntityType<?> type, R renderer, EntityRendererProvider.Context context) {
        if (renderer instanceof LivingEntityRenderer living) {
            LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerLayers((EntityType<? extends LivingEntity>) type, living,
                    new LivingEntityRenderLayerRegistrationCallback.RegistrationHelper() {
                        @Override
                        public <S extends EntityRenderState> void register(RenderLayer<S, ? extends EntityModel<S>> layer) {
                            living.addLayer(layer);
                        }
                    }, context);
        }
        return renderer;
    }
}
