// Plain stand-in for Minecraft's Property: only what MVO World uses.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
