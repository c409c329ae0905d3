// Plain stand-in for Minecraft's FoodProperties: only what MVO World uses.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
}
