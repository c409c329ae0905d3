// Plain stand-in for Minecraft's ModelLayers: only what MVO World uses.
package net.minecraft.client.model.geom;

import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.resources.Identifier;

/**
 * Builds each location directly and records none of them, whereas Minecraft's ModelLayers
 * registers every location in a shared set and rejects a duplicate.
 */
public class ModelLayers {
    public static final ModelLayerLocation ZOMBIE = layer("zombie", "main");
    public static final ModelLayerLocation ZOMBIE_BABY = layer("zombie_baby", "main");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_ARMOR = armor("zombie");
    public static final ArmorModelSet<ModelLayerLocation> ZOMBIE_BABY_ARMOR = armor("zombie_baby");
    public static final ArmorModelSet<ModelLayerLocation> SKELETON_ARMOR = armor("skeleton");
    public static final ModelLayerLocation HORSE = layer("horse", "main");
    public static final ModelLayerLocation HORSE_BABY = layer("horse_baby", "main");
    public static final ModelLayerLocation PLAYER = layer("player", "main");
    public static final ModelLayerLocation ARMOR_STAND = layer("armor_stand", "main");

    private static ModelLayerLocation layer(String model, String layer) {
        return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
    }

    private static ArmorModelSet<ModelLayerLocation> armor(String model) {
        return new ArmorModelSet<>(layer(model, "helmet"), layer(model, "chestplate"), layer(model, "leggings"), layer(model, "boots"));
    }
}
