// Plain stand-in for Minecraft's Enchantment: only what MVO World uses.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
