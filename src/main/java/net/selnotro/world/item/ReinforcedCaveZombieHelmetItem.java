/*
 * A helmet item whose armor value is replaced with 3 and which stores at most one light-source
 * item in a bundle-contents component. Right-clicking the helmet in an inventory while holding an
 * item tagged "mvo_world:helmet_light_sources" inserts one of that item. Right-clicking it with an
 * empty cursor, or right-clicking the carried helmet onto a slot, takes the stored item back out.
 * The durability, enchantability, equip sound and repair ingredient come from the armor material
 * and type passed in. hasLight and getLightItem let the tooltip and other code read what is
 * stored.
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

public class ReinforcedCaveZombieHelmetItem extends Item {

    private static final TagKey<Item> LIGHT_SOURCES =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("mvo_world", "helmet_light_sources"));

    public ReinforcedCaveZombieHelmetItem(final Item.Properties properties,
                                          final ArmorMaterial material, final ArmorType type) {
        // The component starts empty, so every new helmet begins with no light stored.
        super(buildProperties(properties, material, type)
                .component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY));
    }

    /** Replaces the armor attribute modifier with a flat +3 value. */
    private static ItemAttributeModifiers reinforceArmor(ItemAttributeModifiers original) {
        // The modifier id, operation and slot are kept, so the new entry replaces the armor entry
        // instead of adding to it. Other attributes such as toughness pass through unchanged. For
        // iron, a helmet's 2 armor becomes 3.
        List<ItemAttributeModifiers.Entry> entries = original.modifiers().stream()
                .map(entry -> {
                    if (entry.attribute().is(Attributes.ARMOR)) {
                        AttributeModifier old = entry.modifier();
                        AttributeModifier reinforced = new AttributeModifier(old.id(), 3.0, old.operation());
                        return new ItemAttributeModifiers.Entry(entry.attribute(), reinforced, entry.slot());
                    }
                    return entry;
                })
                .collect(Collectors.toList());
        return new ItemAttributeModifiers(entries);
    }

    private static Item.Properties buildProperties(final Item.Properties properties,
                                                   final ArmorMaterial material, final ArmorType type) {
        // Durability is the helmet multiplier times the material value; for iron that is 11 × 15 =
        // 165. The equipment asset id points to this helmet's own worn model.
        return properties
                .durability(type.getDurability(material.durability()))
                .attributes(reinforceArmor(material.createAttributes(type)))
                .enchantable(material.enchantmentValue())
                .component(DataComponents.EQUIPPABLE,
                        Equippable.builder(type.getSlot())
                                .setEquipSound(material.equipSound())
                                .setAsset(EquipmentAssets.createId("reinforced_cave_zombie_helmet"))
                                .build())
                .repairable(material.repairIngredient());
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack helmet, ItemStack other, Slot slot,
                                            ClickAction action, Player player, SlotAccess carried) {
        // Returning false for a left click leaves it to the normal inventory handling.
        if (action != ClickAction.SECONDARY) return false;

        // The click is consumed even when nothing is stored, so an empty cursor never picks the
        // helmet up this way.
        if (other.isEmpty()) {
            ejectLight(helmet, player);
            return true;
        }

        // Items outside the tag fall through to the normal swap or stack behaviour.
        if (!other.is(LIGHT_SOURCES)) return false;

        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        // Only one light fits. An occupied helmet refuses a second one and lets the click proceed
        // normally.
        if (!contents.isEmpty()) return false;

        BundleContents.Mutable mutable = new BundleContents.Mutable(contents);
        // Only one item is offered. The cursor stack shrinks only when tryInsert reports it took
        // something, so a refused insert loses nothing.
        ItemStack toInsert = other.copyWithCount(1);
        int inserted = mutable.tryInsert(toInsert);
        if (inserted > 0) {
            other.shrink(1);
            helmet.set(DataComponents.BUNDLE_CONTENTS, mutable.toImmutable());
        }
        return true;
    }

    @Override
    public boolean overrideStackedOnOther(ItemStack helmet, Slot slot, ClickAction action, Player player) {
        // Any right-click of the carried helmet onto a slot ejects the stored item, whatever that
        // slot holds.
        if (action != ClickAction.SECONDARY) return false;
        ejectLight(helmet, player);
        return true;
    }

    private static void ejectLight(ItemStack helmet, Player player) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        if (contents.isEmpty()) return;

        BundleContents.Mutable mutable = new BundleContents.Mutable(contents);
        // The guard covers a removal that yields null or an empty stack, so nothing empty is
        // handed to the inventory.
        ItemStack ejected = mutable.removeOne();
        if (ejected != null && !ejected.isEmpty()) {
            // What a full inventory cannot take is dropped at the player.
            player.getInventory().placeItemBackInInventory(ejected);
        }
        // The component is written back after removal, leaving the helmet empty.
        helmet.set(DataComponents.BUNDLE_CONTENTS, mutable.toImmutable());
    }

    public static boolean hasLight(ItemStack helmet) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        return !contents.isEmpty();
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, TooltipDisplay display,
                                Consumer<Component> lines, TooltipFlag flag) {
        super.appendHoverText(stack, ctx, display, lines, flag);
        ItemStack light = getLightItem(stack);
        if (light.isEmpty()) {
            lines.accept(Component.translatable("item.mvo_world.reinforced_cave_zombie_helmet.empty"));
        } else {
            lines.accept(Component.translatable("item.mvo_world.reinforced_cave_zombie_helmet.light",
                    light.getHoverName()));
        }
    }

    public static ItemStack getLightItem(ItemStack helmet) {
        BundleContents contents = helmet.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        if (contents.isEmpty()) return ItemStack.EMPTY;
        // The stream yields copies, so changing the returned stack does not alter the helmet's
        // stored item.
        return contents.itemCopyStream().findFirst().orElse(ItemStack.EMPTY);
    }
}
