// Plain stand-in for Minecraft's Abilities: only what MVO World uses.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
