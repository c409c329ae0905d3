// Plain stand-in for Minecraft's MobEffect: only what MVO World uses.
package net.minecraft.world.effect;

public class MobEffect {
}
