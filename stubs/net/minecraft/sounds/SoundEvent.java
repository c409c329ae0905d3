// Plain stand-in for Minecraft's SoundEvent: only what MVO World uses.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
