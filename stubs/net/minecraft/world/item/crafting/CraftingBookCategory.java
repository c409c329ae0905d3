// Plain stand-in for Minecraft's CraftingBookCategory: only what MVO World uses.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    /**
     * Only MISC; Minecraft also has building, redstone and equipment.
     */
    MISC
}
