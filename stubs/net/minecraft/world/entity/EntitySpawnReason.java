// Plain stand-in for Minecraft's EntitySpawnReason: only what MVO World uses.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, SPAWNER, TRIGGERED, MOB_SUMMONED, PATROL, EVENT, CONVERSION
}
