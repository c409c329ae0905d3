/*
 * Checks that DevLauncher.start registers the mod's entity, block and item under
 * MvoWorldMod.MOD_ID and that its model layers reach the vanilla layer roots.
 */
package net.selnotro.world;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.DevLauncher;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.selnotro.world.block.MvoWorldBlocks;
import net.selnotro.world.block.PersistentSoulFireBlock;
import net.selnotro.world.entity.MvoWorldEntities;
import net.selnotro.world.entity.MvoWorldModelLayers;
import org.junit.jupiter.api.Test;

class StartTest {

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MvoWorldMod.MOD_ID, path);
    }

    @Test
    void startRegistersContentAndAppliesMixins() {
        DevLauncher.start();
        // assertSame requires the registry to hand back the very objects held in the mod's static
        // fields.
        assertSame(MvoWorldEntities.CAVE_ZOMBIE, BuiltInRegistries.ENTITY_TYPE.getValue(id("cave_zombie")));
        assertInstanceOf(PersistentSoulFireBlock.class, BuiltInRegistries.BLOCK.getValue(id("persistent_soul_fire")));
        assertSame(MvoWorldBlocks.PERSISTENT_SOUL_FIRE, BuiltInRegistries.BLOCK.getValue(id("persistent_soul_fire")));
        assertTrue(BuiltInRegistries.ITEM.getValue(id("soul_fire_charge")) != null);
        // Only LayerDefinitionsMixin puts the mod's layers into the vanilla roots.
        assertTrue(LayerDefinitions.createRoots().containsKey(MvoWorldModelLayers.CORAL_SKELETON));
        // createRoots is called afresh for each layer, so each check reads a newly built map.
        assertTrue(LayerDefinitions.createRoots().containsKey(MvoWorldModelLayers.CAVE_ZOMBIE_HELMET_PLAYER));
    }
}
