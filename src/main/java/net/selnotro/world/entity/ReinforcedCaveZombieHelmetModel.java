package net.selnotro.world.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.zombie.ZombieModel;

/**
 * Reinforced cave zombie helmet worn by zombies. It is a zombie model, so the layer poses its head
 * like the wearer's.
 */
public class ReinforcedCaveZombieHelmetModel extends ZombieModel<VariantZombieRenderState> {

    public ReinforcedCaveZombieHelmetModel(ModelPart root) {
        super(root);
    }

    /** The same single head cube as the cave zombie helmet on zombies. */
    public static LayerDefinition createBodyLayer() {
        // Shares the plain helmet's mesh, so a change to that mesh reaches the reinforced helmet
        // on zombies as well.
        return CaveZombieHelmetModel.createBodyLayer();
    }
}
