// Plain stand-in for Minecraft's SkullBlockEntity: only what MVO World uses.
package net.minecraft.world.level.block.entity;

public class SkullBlockEntity extends BlockEntity {
}
