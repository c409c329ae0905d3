/*
 * Holds the model layer locations that renderers and layers pass to bakeLayer, each one an
 * "mvo_world" identifier paired with a layer name. Several constants share one identifier and
 * differ only by that name ("main", "player", "armor_stand"), so one helmet can keep separate
 * geometry for zombies, players and armor stands.
 */
package net.selnotro.world.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.Identifier;

public class MvoWorldModelLayers {
    /**
     * The cold zombie's overlay uses the "ice" layer name, and ZombieVariantRenderer bakes it when
     * its ice flag is set.
     */
    public static final ModelLayerLocation COLD_ZOMBIE_ICE =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "cold_zombie"), "ice");
    public static final ModelLayerLocation JUNGLE_ZOMBIE_MUSHROOM =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "jungle_zombie"), "mushroom");
    public static final ModelLayerLocation NETHER_SKELETON =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "nether_skeleton"), "main");
    public static final ModelLayerLocation UNDERWATER_SKELETON =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "underwater_skeleton"), "main");
    public static final ModelLayerLocation SOUL_SKELETON_SKULL =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "soul_skeleton_skull"), "main");
    public static final ModelLayerLocation CORAL_SKELETON =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "coral_skeleton"), "main");
    /**
     * These three cave helmet locations share one identifier, and only the layer name tells them
     * apart, so each name needs its own baked definition.
     */
    public static final ModelLayerLocation CAVE_ZOMBIE_HELMET =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "cave_zombie_helmet"), "main");
    public static final ModelLayerLocation CAVE_ZOMBIE_HELMET_PLAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "cave_zombie_helmet"), "player");
    public static final ModelLayerLocation CAVE_ZOMBIE_HELMET_ARMOR_STAND =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "cave_zombie_helmet"), "armor_stand");
    /**
     * The reinforced helmet follows the same three-way split; the player and armor stand entries
     * are baked in MvoWorldPlayerLayers.
     */
    public static final ModelLayerLocation REINFORCED_CAVE_ZOMBIE_HELMET =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "reinforced_cave_zombie_helmet"), "main");
    public static final ModelLayerLocation REINFORCED_CAVE_ZOMBIE_HELMET_PLAYER =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "reinforced_cave_zombie_helmet"), "player");
    public static final ModelLayerLocation REINFORCED_CAVE_ZOMBIE_HELMET_ARMOR_STAND =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("mvo_world", "reinforced_cave_zombie_helmet"), "armor_stand");
}
