// Plain stand-in for Minecraft's EquipmentAsset: only what MVO World uses.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
