// Plain stand-in for Minecraft's Slot: only what MVO World uses.
package net.minecraft.world.inventory;

public class Slot {
}
