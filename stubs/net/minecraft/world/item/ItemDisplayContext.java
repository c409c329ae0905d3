// Plain stand-in for Minecraft's ItemDisplayContext: only what MVO World uses.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    /**
     * Only NONE here; Minecraft also lists hand, head, GUI, ground and fixed contexts.
     */
    NONE
}
