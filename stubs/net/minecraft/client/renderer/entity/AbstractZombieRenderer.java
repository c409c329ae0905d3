// Plain stand-in for Minecraft's AbstractZombieRenderer: only what MVO World uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, S extends ZombieRenderState, M extends ZombieModel<S>>
        extends LivingEntityRenderer<T, S, M> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/zombie/zombie.png");

    protected AbstractZombieRenderer(EntityRendererProvider.Context context, M model, M babyModel,
                                     ArmorModelSet<M> armor, ArmorModelSet<M> babyArmor) {
        // Both armor sets go unused, while Minecraft builds an armor layer from them.
        super(context, model, babyModel);
    }

    @Override
    public Identifier getTextureLocation(S state) {
        return TEXTURE;
    }
}
