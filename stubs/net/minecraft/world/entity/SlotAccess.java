// Plain stand-in for Minecraft's SlotAccess: only what MVO World uses.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    ItemStack get();

    boolean set(ItemStack stack);

    // A plain holder, such as the stack on the cursor.
    static SlotAccess of(ItemStack stack) {
        ItemStack[] held = {stack};
        return new SlotAccess() {
            public ItemStack get() {
                return held[0];
            }

            public boolean set(ItemStack s) {
                held[0] = s;
                return true;
            }
        };
    }
}
