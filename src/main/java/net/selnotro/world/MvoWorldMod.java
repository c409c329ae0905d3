/*
 * Runs the mod's common startup: it logs, registers blocks, the skull item, entities, items,
 * potions and recipes, and then gives each custom entity type its default attributes before spawn
 * rules and event hooks are set up. The order matters wherever one step reads what an earlier step
 * created, as the skull item does with the block from MvoWorldBlocks.
 */
package net.selnotro.world;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.selnotro.world.block.MvoWorldBlockItems;
import net.selnotro.world.block.MvoWorldBlocks;
import net.selnotro.world.entity.ColdZombieEntity;
import net.selnotro.world.entity.ColdZombieHorseEntity;
import net.selnotro.world.entity.DeepCaveZombieEntity;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.entity.skeleton.CoralSkeletonEntity;
import net.selnotro.world.entity.skeleton.NetherSkeletonEntity;
import net.selnotro.world.entity.skeleton.UnderwaterSkeletonEntity;
import net.selnotro.world.item.MvoWorldItems;
import net.selnotro.world.item.MvoWorldPotions;
import net.selnotro.world.recipe.MvoWorldRecipes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod initializer. Registers all content (blocks, block items, entities,
 * items, potions, recipes, attributes, spawns) for the MVO World mod.
 */
public class MvoWorldMod implements ModInitializer {

    /**
     * The same "mvo_world" namespace is also written out literally in the block, item and tag
     * identifiers, so changing this constant alone does not rename those ids.
     */
    public static final String MOD_ID = "mvo_world";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("MVO World loading...");

        // Blocks must come first: MvoWorldBlockItems builds its BlockItem from
        // MvoWorldBlocks.SOUL_SKELETON_SKULL, which stays null until this call assigns it.
        MvoWorldBlocks.register();
        MvoWorldBlockItems.register();
        MvoWorldEntities.register();
        MvoWorldItems.register();
        MvoWorldPotions.register();
        MvoWorldRecipes.register();

        // Register entity attributes
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.COLD_ZOMBIE, ColdZombieEntity.createAttributes());
        // Jungle, swamp and cave zombies reuse the vanilla zombie attributes, while the cold and
        // deep cave zombies, the horse and the skeletons each use their own class's
        // createAttributes.
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.JUNGLE_ZOMBIE, Zombie.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.SWAMP_ZOMBIE, Zombie.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.CAVE_ZOMBIE, Zombie.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.DEEP_CAVE_ZOMBIE, DeepCaveZombieEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.COLD_ZOMBIE_HORSE, ColdZombieHorseEntity.createAttributes());

        // Skeleton variants
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.NETHER_SKELETON, NetherSkeletonEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.UNDERWATER_SKELETON, UnderwaterSkeletonEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MvoWorldEntities.CORAL_SKELETON, CoralSkeletonEntity.createAttributes());

        // Adds spawn placement rules and biome spawn entries for eight variant mobs; the cold
        // zombie horse gets neither.
        MvoWorldGen.register();
        MvoWorldEvents.register();

        LOGGER.info("MVO World loaded.");
    }
}
