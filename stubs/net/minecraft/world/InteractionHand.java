// Plain stand-in for Minecraft's InteractionHand: only what MVO World uses.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
