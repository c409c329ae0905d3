// Plain stand-in for Minecraft's ItemLike: only what MVO World uses.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
