// Plain stand-in for Minecraft's SpawnPlacementType: only what MVO World uses.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
