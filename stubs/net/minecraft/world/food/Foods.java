// Plain stand-in for Minecraft's Foods: only what MVO World uses.
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties ROTTEN_FLESH = new FoodProperties(4, 0.8f);
}
