// Plain stand-in for Minecraft's SlotAccess: only what MVO World uses.
package net.minecraft.world.entity;

public interface SlotAccess {
}
