// Plain stand-in for Minecraft's BlockEntity: only what MVO World uses.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
