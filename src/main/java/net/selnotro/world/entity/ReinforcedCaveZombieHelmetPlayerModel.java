package net.selnotro.world.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;

/**
 * Reinforced cave zombie helmet worn by players. It is a player model, so the layer poses its head
 * like the wearer's.
 */
public class ReinforcedCaveZombieHelmetPlayerModel extends PlayerModel {

    public ReinforcedCaveZombieHelmetPlayerModel(ModelPart root) {
        super(root);
    }

    /** The same single head cube as the cave zombie helmet on zombies. */
    public static LayerDefinition createBodyLayer() {
        // Shares the plain helmet's mesh, so a change to that mesh reaches the reinforced helmet
        // on players as well.
        return CaveZombieHelmetModel.createBodyLayer();
    }
}
