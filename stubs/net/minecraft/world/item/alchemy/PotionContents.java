// Plain stand-in for Minecraft's PotionContents: only what MVO World uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

public record PotionContents(Holder<Potion> potion) {
}
