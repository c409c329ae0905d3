// Plain stand-in for Minecraft's Biome: only what MVO World uses.
package net.minecraft.world.level.biome;

public class Biome {
}
