// Plain stand-in for Minecraft's EntityDataAccessor: only what MVO World uses.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
