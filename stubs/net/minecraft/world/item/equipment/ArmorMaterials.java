// Plain stand-in for Minecraft's ArmorMaterials: only what MVO World uses.
package net.minecraft.world.item.equipment;

import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;

public interface ArmorMaterials {
    /**
     * Defense is given for the helmet alone, unlike Minecraft.
     */
    ArmorMaterial IRON = new ArmorMaterial(15, Map.of(ArmorType.HELMET, 2), 9, SoundEvents.ARMOR_EQUIP_GENERIC,
            TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("repairs_iron_armor")));
}
