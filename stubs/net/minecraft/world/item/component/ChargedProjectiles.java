// Plain stand-in for Minecraft's ChargedProjectiles: only what MVO World uses.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ChargedProjectiles(List<ItemStack> items) {
}
