// Plain stand-in for Minecraft's DataComponentType: only what MVO World uses.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
