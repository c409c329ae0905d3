/*
 * Renders the zombie variants with the vanilla adult, baby and armor zombie models, swapping in a
 * texture fixed at construction and optionally adding an ice or mushroom overlay layer. Each
 * frame, extractRenderState copies the texture into a VariantZombieRenderState that
 * createRenderState made, and getTextureLocation reads it back from there. setScale adds a uniform
 * size factor on top of the vanilla scaling.
 */
package net.selnotro.world.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

public class ZombieVariantRenderer extends AbstractZombieRenderer<Zombie, VariantZombieRenderState, ZombieModel<VariantZombieRenderState>> {

    /**
     * Resolved once under "mvo_world", so texturePath must be a path inside that namespace, such
     * as "textures/entity/zombie/cold_zombie.png".
     */
    public final Identifier texture;
    /**
     * 1.0 leaves the model at its vanilla size until setScale changes it.
     */
    private float scale = 1.0f;

    public ZombieVariantRenderer(EntityRendererProvider.Context ctx, String texturePath, boolean addIceLayer, boolean addMushroomLayer) {
        // Reuses the vanilla zombie and baby zombie model layers and armor sets, so only the
        // texture and the extra layers set the variants apart.
        super(ctx,
                new ZombieModel<VariantZombieRenderState>(ctx.bakeLayer(ModelLayers.ZOMBIE)),
                new ZombieModel<VariantZombieRenderState>(ctx.bakeLayer(ModelLayers.ZOMBIE_BABY)),
                ArmorModelSet.bake(ModelLayers.ZOMBIE_ARMOR, ctx.getModelSet(), ZombieModel::new),
                ArmorModelSet.bake(ModelLayers.ZOMBIE_BABY_ARMOR, ctx.getModelSet(), ZombieModel::new));
        this.texture = Identifier.fromNamespaceAndPath("mvo_world", texturePath);
        // The two flags are independent; passing both true would add both overlays, the ice layer
        // first.
        if (addIceLayer) {
            var iceModel = new ColdZombieIceModel(ctx.bakeLayer(MvoWorldModelLayers.COLD_ZOMBIE_ICE));
            this.addLayer(new ColdZombieIceLayer(this, iceModel));
        }
        if (addMushroomLayer) {
            var overlayModel = new JungleZombieMushroomModel(ctx.bakeLayer(MvoWorldModelLayers.JUNGLE_ZOMBIE_MUSHROOM));
            this.addLayer(new JungleZombieMushroomLayer(this, overlayModel));
        }
    }

    /**
     * Has to be called before rendering, and it applies to every entity this renderer instance
     * draws.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    protected void scale(VariantZombieRenderState state, PoseStack poseStack) {
        super.scale(state, poseStack);
        // Multiplies after the vanilla scaling, so a factor of 1.2 on a model 1.95 blocks tall
        // draws it about 2.34 blocks tall.
        poseStack.scale(scale, scale, scale);
    }

    @Override
    public void extractRenderState(Zombie entity, VariantZombieRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Copied on every frame because render states can be reused, so the field never keeps a
        // stale texture.
        state.texture = texture;
    }

    @Override
    public Identifier getTextureLocation(VariantZombieRenderState state) {
        // Reads the texture from the state rather than the field, so it returns whatever
        // extractRenderState stored.
        return state.texture;
    }

    @Override
    public VariantZombieRenderState createRenderState() {
        // Must return the subclass, because extractRenderState writes its texture field.
        return new VariantZombieRenderState();
    }
}
