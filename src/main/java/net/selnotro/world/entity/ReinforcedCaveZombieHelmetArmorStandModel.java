package net.selnotro.world.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;

/**
 * Reinforced cave zombie helmet worn by armor stands. It is an armor stand armor model, so the
 * layer poses its head like the wearer's.
 */
public class ReinforcedCaveZombieHelmetArmorStandModel extends ArmorStandArmorModel {

    public ReinforcedCaveZombieHelmetArmorStandModel(ModelPart root) {
        super(root);
    }

    /** The same single head cube as the cave zombie helmet on zombies. */
    public static LayerDefinition createBodyLayer() {
        // Shares the plain helmet's mesh, so both helmets change together and can differ only
        // outside this model.
        return CaveZombieHelmetModel.createBodyLayer();
    }
}
