// Plain stand-in for Minecraft's ArmorType: only what MVO World uses.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public enum ArmorType {
    /**
     * Minecraft also has chestplate, leggings, boots and body types.
     */
    HELMET(EquipmentSlot.HEAD, 11);

    private final EquipmentSlot slot;
    private final int unitDurability;

    ArmorType(EquipmentSlot slot, int unitDurability) {
        this.slot = slot;
        this.unitDurability = unitDurability;
    }

    public int getDurability(int baseDurability) {
        return unitDurability * baseDurability;
    }

    public EquipmentSlot getSlot() {
        return slot;
    }
}
