// Plain stand-in for Minecraft's AbstractHorseRenderer: only what MVO World uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EquineRenderState;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

public abstract class AbstractHorseRenderer<T extends AbstractHorse, S extends EquineRenderState, M extends EntityModel<? super S>>
        extends LivingEntityRenderer<T, S, M> {
    public AbstractHorseRenderer(EntityRendererProvider.Context context, M model, M babyModel) {
        super(context, model, babyModel);
    }
}
