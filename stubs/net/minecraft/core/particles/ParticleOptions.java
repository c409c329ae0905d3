// Plain stand-in for Minecraft's ParticleOptions: only what MVO World uses.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
