// Plain stand-in for Minecraft's ClickAction: only what MVO World uses.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
