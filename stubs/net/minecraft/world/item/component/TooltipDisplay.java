// Plain stand-in for Minecraft's TooltipDisplay: only what MVO World uses.
package net.minecraft.world.item.component;

public record TooltipDisplay() {
}
