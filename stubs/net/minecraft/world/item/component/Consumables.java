// Plain stand-in for Minecraft's Consumables: only what MVO World uses.
package net.minecraft.world.item.component;

public class Consumables {
    public static Consumable.Builder defaultFood() {
        // Empty builder here; Minecraft presets eating time, animation and sound.
        return new Consumable.Builder();
    }
}
