// Plain stand-in for Minecraft's Slot: only what MVO World uses.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack item = ItemStack.EMPTY;

    public ItemStack getItem() {
        return item;
    }

    public void set(ItemStack stack) {
        item = stack;
    }

    // A click with the cursor's stack: the cursor's item, then the slot's, may take it over; else the two swap.
    public void click(ClickAction action, Player player, SlotAccess cursor) {
        ItemStack carried = cursor.get();
        if (!carried.isEmpty() && carried.getItem().overrideStackedOnOther(carried, this, action, player)) return;
        if (!item.isEmpty() && item.getItem().overrideOtherStackedOnMe(item, carried, this, action, player, cursor)) return;
        cursor.set(item);
        item = carried;
    }
}
