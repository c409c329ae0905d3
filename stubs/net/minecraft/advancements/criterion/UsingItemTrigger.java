// Plain stand-in for Minecraft's UsingItemTrigger: only what MVO World uses.
package net.minecraft.advancements.criterion;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsingItemTrigger {
    // The stand-in has no advancements: each trigger is recorded.
    public final List<ItemStack> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack) {
        triggered.add(stack);
    }
}
