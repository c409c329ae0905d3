// Plain stand-in for Minecraft's TooltipFlag: only what MVO World uses.
package net.minecraft.world.item;

public interface TooltipFlag {
}
