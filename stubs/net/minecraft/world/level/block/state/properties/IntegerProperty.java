// Plain stand-in for Minecraft's IntegerProperty: only what MVO World uses.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
}
