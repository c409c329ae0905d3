// Plain stand-in for Minecraft's SoundSource: only what MVO World uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
