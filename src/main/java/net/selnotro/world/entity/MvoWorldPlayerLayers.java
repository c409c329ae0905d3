/*
 * Hooks the Fabric callback that fires as each living entity renderer is built, and attaches
 * helmet layers to the player and armor stand renderers. Each of those renderers gets two layers,
 * first the plain cave zombie helmet and then the reinforced one. Each layer checks the head item
 * on every frame, so attaching both is harmless because at most one of them draws.
 */
package net.selnotro.world.entity;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.object.armorstand.ArmorStandArmorModel;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.ArmorStandRenderState;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.EntityTypes;

public class MvoWorldPlayerLayers {
    public static void register() {
        // The callback receives every living entity type, so any type other than player or armor
        // stand falls through both chains and gets no layers.
        LivingEntityRenderLayerRegistrationCallback.EVENT.register((entityType, renderer, registrationHelper, context) -> {
            if (entityType == EntityTypes.PLAYER) {
                @SuppressWarnings("unchecked")
                RenderLayerParent<AvatarRenderState, PlayerModel> parent = (RenderLayerParent<AvatarRenderState, PlayerModel>) renderer;
                // A fresh model is baked from the player-specific layer location each time this
                // renderer is built.
                var helmetModel = new CaveZombieHelmetPlayerModel(context.bakeLayer(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_PLAYER));
                registrationHelper.register(new CaveZombieHelmetPlayerLayer(parent, helmetModel));
            } else if (entityType == EntityTypes.ARMOR_STAND) {
                @SuppressWarnings("unchecked")
                RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel> parent = (RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel>) renderer;
                var helmetModel = new CaveZombieHelmetArmorStandModel(context.bakeLayer(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_ARMOR_STAND));
                registrationHelper.register(new CaveZombieHelmetArmorStandLayer(parent, helmetModel));
            }
            // A second independent chain rather than more else-branches, so each entity type
            // receives the reinforced layer as well as the plain one.
            if (entityType == EntityTypes.PLAYER) {
                @SuppressWarnings("unchecked")
                RenderLayerParent<AvatarRenderState, PlayerModel> parent = (RenderLayerParent<AvatarRenderState, PlayerModel>) renderer;
                var reinforcedModel = new ReinforcedCaveZombieHelmetPlayerModel(context.bakeLayer(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET_PLAYER));
                registrationHelper.register(new ReinforcedCaveZombieHelmetPlayerLayer(parent, reinforcedModel));
            } else if (entityType == EntityTypes.ARMOR_STAND) {
                @SuppressWarnings("unchecked")
                RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel> parent = (RenderLayerParent<ArmorStandRenderState, ArmorStandArmorModel>) renderer;
                var reinforcedModel = new ReinforcedCaveZombieHelmetArmorStandModel(context.bakeLayer(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET_ARMOR_STAND));
                registrationHelper.register(new ReinforcedCaveZombieHelmetArmorStandLayer(parent, reinforcedModel));
            }
        });
    }
}
