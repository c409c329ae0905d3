/*
 * Helmet item that can hold one light-source item inside a bundle-contents component. Its
 * constructor builds armor properties from an ArmorMaterial but cuts each armor modifier to 1.0,
 * and gives stacks an empty bundle by default. Right-clicking the helmet with a tagged light
 * source stores one item if the helmet is empty. Right-clicking it with an empty cursor, or
 * right-clicking with the carried helmet onto a slot, ejects the stored item to the player.
 * hasLight and getLightItem let other code read the stored item, and the tooltip names it.
 */
package net.selnotro.world.item;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

public class CaveZombieHelmetItem extends Item {

    /**
     * Only items in this tag are accepted into the helmet.
     */
    private static final TagKey<Item> LIGHT_SOURCES =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", "helmet_light_sources"));

    public CaveZombieHelmetItem(Properties properties, ArmorMaterial material, ArmorType type) {
        // BUNDLE_CONTENTS is set after buildProperties, so a new helmet stack starts with empty
        // contents rather than no component.
        super(buildProperties(properties, material, type)
                .component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY));
    }

    /**
     * Rebuilds the material's modifier list, replacing the amount of every ARMOR entry with 1.0
     * while keeping its id, operation and slot. Other attributes pass through unchanged. For a
     * material granting 3 armor in this slot, the helmet grants 1.
     */
    private static ItemAttributeModifiers weakenArmor(ItemAttributeModifiers original) {
        List<ItemAttributeModifiers.Entry> entries = original.modifiers().stream()
                .map(entry -> {
                    if (entry.attribute().is(Attributes.ARMOR)) {
                        AttributeModifier old = entry.modifier();
                        AttributeModifier reduced = new AttributeModifier(old.id(), 1.0, old.operation());
                        return new ItemAttributeModifiers.Entry(entry.attribute(), reduced, entry.slot());
                    }
                    return entry;
                })
                .collect(Collectors.toList());
        return new ItemAttributeModifiers(entries);
    }

    /**
     * Durability, enchantability, equip sound and repair ingredient come from the material, but
     * the equipment asset is always cave_zombie_helmet.
     */
    private static Properties buildProperties(Properties properties, ArmorMaterial material, ArmorType type) {
        return properties
                .durability(type.getDurability(material.durability()))
                .attributes(weakenArmor(material.createAttributes(type)))
                .enchantable(material.enchantmentValue())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                        .setEquipSound(material.equipSound())
                        .setAsset(EquipmentAssets.createId("cave_zombie_helmet"))
                        .build())
                .repairable(material.repairIngredient());
    }

    @Override
    public boolean overrideOtherStackedOnMe(
            ItemStack helmet, ItemStack incoming, Slot slot,
            ClickAction action, Player player, SlotAccess access
    ) {
        // Only the secondary click is handled; returning false leaves the click to normal slot
        // handling.
        if (action != ClickAction.SECONDARY) return false;
        // An empty cursor means take the light out; true is returned even when nothing was stored.
        if (incoming.isEmpty()) {
            ejectLight(helmet, player);
            return true;
        }
        if (!incoming.is(LIGHT_SOURCES)) return false;
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        // Holds at most one light: a helmet with contents refuses a second item and the click
        // falls back to normal handling.
        if (!contents.isEmpty()) return false;
        BundleContents.Mutable mutable = new BundleContents.Mutable(contents);
        // Only a single item moves, so a cursor stack of 16 leaves 15 on the cursor.
        ItemStack toInsert = incoming.copyWithCount(1);
        int inserted = mutable.tryInsert(toInsert);
        // The cursor shrinks and the component is written back only when tryInsert accepted the
        // item; true is returned either way, so the click counts as handled.
        if (inserted > 0) {
            incoming.shrink(1);
            helmet.set(DataComponents.BUNDLE_CONTENTS, mutable.toImmutable());
        }
        return true;
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack helmet, Slot slot, ClickAction action, Player player) {
        if (action != ClickAction.SECONDARY) return false;
        // Ejects whatever the slot holds; an empty helmet is left unchanged by ejectLight.
        ejectLight(helmet, player);
        return true;
    }

    /**
     * Removes the stored item, adds it to the player's inventory (dropping it when the inventory is
     * full), then writes back the emptied contents.
     */
    private static void ejectLight(ItemStack helmet, Player player) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        if (contents.isEmpty()) return;
        BundleContents.Mutable mutable = new BundleContents.Mutable(contents);
        ItemStack ejected = mutable.removeOne();
        // The inventory step is skipped for a null or empty result, but the contents are still
        // written back.
        if (ejected != null && !ejected.isEmpty()) {
            player.getInventory().placeItemBackInInventory(ejected);
        }
        helmet.set(DataComponents.BUNDLE_CONTENTS, mutable.toImmutable());
    }

    /**
     * True whenever the bundle component holds anything; a stack without the component counts as
     * empty.
     */
    public static boolean hasLight(ItemStack helmet) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        return !contents.isEmpty();
    }

    @Override
    public void appendHoverText(
            ItemStack stack, TooltipContext context, TooltipDisplay display,
            Consumer<Component> tooltip, TooltipFlag flag
    ) {
        // The helmet's state line is added after the default tooltip lines.
        super.appendHoverText(stack, context, display, tooltip, flag);
        ItemStack light = getLightItem(stack);
        if (light.isEmpty()) {
            tooltip.accept(Component.translatable("item.mvo_world.cave_zombie_helmet.empty"));
        } else {
            // The stored item's display name is passed as the translation argument.
            tooltip.accept(Component.translatable("item.mvo_world.cave_zombie_helmet.light", light.getHoverName()));
        }
    }

    /**
     * Returns the light source currently in the helmet, or EMPTY ItemStack if none.
     */
    public static ItemStack getLightItem(ItemStack helmet) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        if (contents.isEmpty()) return ItemStack.EMPTY;
        // Takes the first stored stack from a copying stream, so changing the result does not
        // change the helmet.
        return contents.itemCopyStream().findFirst().orElse(ItemStack.EMPTY);
    }
}
