package net.selnotro.world.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;

/**
 * Cave zombie helmet worn by players. It is a player model, so the layer poses its head like the
 * wearer's.
 */
public class CaveZombieHelmetPlayerModel extends PlayerModel {

    public CaveZombieHelmetPlayerModel(ModelPart root) {
        super(root);
    }

    /** The same single head cube as the cave zombie helmet on zombies. */
    public static LayerDefinition createBodyLayer() {
        // Returns the zombie helmet's mesh, so a change to that mesh reaches the player helmet as
        // well.
        return CaveZombieHelmetModel.createBodyLayer();
    }
}
