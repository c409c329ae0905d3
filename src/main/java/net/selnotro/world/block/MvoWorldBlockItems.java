/*
 * Gives the soul skeleton skull its item form, a BlockItem that can be worn in the head slot. It
 * is registered under the same "mvo_world:soul_skeleton_skull" id the block uses, and it must run
 * after MvoWorldBlocks.register.
 */
package net.selnotro.world.block;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Registers block items (item forms of blocks) for the MVO World mod.
 */
public class MvoWorldBlockItems {

    public static void register() {
        // Dispensable lets a dispenser put the skull on an entity's head, and swappable lets a
        // right-click trade it for the helmet currently worn.
        BlockItem skullItem = new BlockItem(MvoWorldBlocks.SOUL_SKELETON_SKULL,
                new Item.Properties()
                        .setId(ResourceKey.create(BuiltInRegistries.ITEM.key(),
                                Identifier.fromNamespaceAndPath("mvo_world", "soul_skeleton_skull")))
                        .component(DataComponents.EQUIPPABLE,
                                Equippable.builder(EquipmentSlot.HEAD)
                                        .setEquipSound(SoundEvents.ARMOR_EQUIP_GENERIC)
                                        .setDispensable(true)
                                        .setSwappable(true)
                                        .build()));
        // The id passed to setId above and this registry name form one pair and must stay
        // identical.
        Registry.register(BuiltInRegistries.ITEM,
                Identifier.fromNamespaceAndPath("mvo_world", "soul_skeleton_skull"), skullItem);
    }
}
