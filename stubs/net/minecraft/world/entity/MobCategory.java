// Plain stand-in for Minecraft's MobCategory: only what MVO World uses.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
