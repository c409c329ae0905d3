// Plain stand-in for Minecraft's EquipmentSlotGroup: only what MVO World uses.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
