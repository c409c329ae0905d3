// Plain stand-in for Minecraft's SoundType: only what MVO World uses.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType BONE_BLOCK = new SoundType();
}
