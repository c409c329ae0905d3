// Plain stand-in for Minecraft's SpawnGroupData: only what MVO World uses.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
