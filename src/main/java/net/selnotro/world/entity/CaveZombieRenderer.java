/*
 * Renderer for the cave zombie. It builds on the variant zombie renderer, adds the two helmet
 * layers from baked model layers, and reports the vanilla zombie skin as its texture.
 */
package net.selnotro.world.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class CaveZombieRenderer extends ZombieVariantRenderer {

    private static final Identifier VANILLA_ZOMBIE = Identifier.withDefaultNamespace(
            "textures/entity/zombie/zombie.png");

    public CaveZombieRenderer(EntityRendererProvider.Context ctx) {
        // The constructor passes the cave zombie texture path and two false flags to the variant
        // base.
        super(ctx, "textures/entity/zombie/cave_zombie.png", false, false);

        var helmetModel = new CaveZombieHelmetModel(
                ctx.bakeLayer(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET));
        // Both helmet layers are added, and each is baked from its own model layer. Each layer
        // checks the head item itself.
        this.addLayer(new CaveZombieHelmetLayer(this, helmetModel));
        this.addLayer(new ReinforcedCaveZombieHelmetLayer(this, new ReinforcedCaveZombieHelmetModel(
                ctx.bakeLayer(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET))));
    }

    @Override
    public Identifier getTextureLocation(VariantZombieRenderState state) {
        // This returns the vanilla zombie skin for every state, whatever texture path was given to
        // the constructor.
        return VANILLA_ZOMBIE;
    }
}
