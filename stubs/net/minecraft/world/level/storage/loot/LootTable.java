// Plain stand-in for Minecraft's LootTable: only what MVO World uses.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
