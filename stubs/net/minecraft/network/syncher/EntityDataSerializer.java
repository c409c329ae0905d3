// Plain stand-in for Minecraft's EntityDataSerializer: only what MVO World uses.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
