// Plain stand-in for Minecraft's CraftingInput: only what MVO World uses.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class CraftingInput {
    private final List<ItemStack> items;

    public CraftingInput(List<ItemStack> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }
}
