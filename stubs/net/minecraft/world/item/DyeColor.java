// Plain stand-in for Minecraft's DyeColor: only what MVO World uses.
package net.minecraft.world.item;

public enum DyeColor {
    /**
     * Only WHITE here; Minecraft has sixteen dye colors.
     */
    WHITE
}
