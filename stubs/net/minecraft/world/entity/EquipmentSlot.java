// Plain stand-in for Minecraft's EquipmentSlot: only what MVO World uses.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
