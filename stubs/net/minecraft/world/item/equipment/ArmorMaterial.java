// Plain stand-in for Minecraft's ArmorMaterial: only what MVO World uses.
package net.minecraft.world.item.equipment;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public record ArmorMaterial(int durability, Map<ArmorType, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound, TagKey<Item> repairIngredient) {
    /**
     * Only the armor value; Minecraft also adds toughness and knockback resistance modifiers for
     * the slot.
     */
    public ItemAttributeModifiers createAttributes(ArmorType type) {
        Identifier id = Identifier.withDefaultNamespace("armor." + type.name().toLowerCase());
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(id, defense.get(type), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.valueOf(type.getSlot().name()))
                .build();
    }
}
