// Plain stand-in for Minecraft's Difficulty: only what MVO World uses.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
