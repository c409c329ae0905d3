// Plain stand-in for Minecraft's Fluid: only what MVO World uses.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
