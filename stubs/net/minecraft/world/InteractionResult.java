// Plain stand-in for Minecraft's InteractionResult: only what MVO World uses.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, CONSUME, PASS
}
