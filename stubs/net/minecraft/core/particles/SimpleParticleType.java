// Plain stand-in for Minecraft's SimpleParticleType: only what MVO World uses.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
