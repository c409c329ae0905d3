/*
 * Adds this mod's model layers to the vanilla table of layer definitions. After createRoots builds
 * its map, the injection copies it, puts one definition per custom layer location, most built by
 * each model class's static createBodyLayer and the soul skull head built here, and hands the copy
 * back as the method's result.
 */
package net.selnotro.world.mixin;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.selnotro.world.entity.CaveZombieHelmetArmorStandModel;
import net.selnotro.world.entity.CaveZombieHelmetModel;
import net.selnotro.world.entity.CaveZombieHelmetPlayerModel;
import net.selnotro.world.entity.ColdZombieIceModel;
import net.selnotro.world.entity.JungleZombieMushroomModel;
import net.selnotro.world.entity.MvoWorldModelLayers;
import net.selnotro.world.entity.ReinforcedCaveZombieHelmetArmorStandModel;
import net.selnotro.world.entity.ReinforcedCaveZombieHelmetModel;
import net.selnotro.world.entity.ReinforcedCaveZombieHelmetPlayerModel;
import net.selnotro.world.entity.skeleton.CoralSkeletonModel;
import net.selnotro.world.entity.skeleton.NetherSkeletonModel;
import net.selnotro.world.entity.skeleton.UnderwaterSkeletonModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LayerDefinitions.class)
public class LayerDefinitionsMixin {

    /**
     * Runs at RETURN, when the vanilla map is complete; setReturnValue replaces what createRoots
     * returns, so callers see the extended map.
     */
    @Inject(method = "createRoots", at = @At("RETURN"), cancellable = true)
    private static void injectModLayers(CallbackInfoReturnable<Map<ModelLayerLocation, LayerDefinition>> cir) {
        Map<ModelLayerLocation, LayerDefinition> original = cir.getReturnValue();
        // Copying into a HashMap lets entries be added whatever kind of map the vanilla code
        // returned, and leaves that map itself unchanged.
        Map<ModelLayerLocation, LayerDefinition> mutable = new HashMap<>(original);

        // put replaces any earlier entry for the same location, so the last definition put for a
        // key is the one kept.
        mutable.put(MvoWorldModelLayers.COLD_ZOMBIE_ICE, ColdZombieIceModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.JUNGLE_ZOMBIE_MUSHROOM, JungleZombieMushroomModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.NETHER_SKELETON, NetherSkeletonModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.UNDERWATER_SKELETON, UnderwaterSkeletonModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.SOUL_SKELETON_SKULL, createSoulSkullLayer());
        mutable.put(MvoWorldModelLayers.CORAL_SKELETON, CoralSkeletonModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET, CaveZombieHelmetModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_PLAYER, CaveZombieHelmetPlayerModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_ARMOR_STAND, CaveZombieHelmetArmorStandModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_PLAYER, CaveZombieHelmetPlayerModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_ARMOR_STAND, CaveZombieHelmetArmorStandModel.createBodyLayer());
        // Verstärkter Helm Layers
        mutable.put(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET, ReinforcedCaveZombieHelmetModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET_PLAYER, ReinforcedCaveZombieHelmetPlayerModel.createBodyLayer());
        mutable.put(MvoWorldModelLayers.REINFORCED_CAVE_ZOMBIE_HELMET_ARMOR_STAND, ReinforcedCaveZombieHelmetArmorStandModel.createBodyLayer());

        cir.setReturnValue(mutable);
    }

    /**
     * Builds the mesh for the soul skeleton skull: one root part named head holding a single cube.
     */
    private static LayerDefinition createSoulSkullLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The cube starts at (-4, -8, -4) and is 8 units on each side, so it spans x and z from -4
        // to 4 and y from -8 to 0; PartPose.ZERO applies no offset or rotation.
        root.addOrReplaceChild(
                "head",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.ZERO
        );
        // The 8-unit cube's box layout takes 32 by 16 texels from offset (0, 0), which fits inside
        // the 32 by 64 texture size.
        return LayerDefinition.create(mesh, 32, 64);
    }
}
