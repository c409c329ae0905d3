// Plain stand-in for Minecraft's Consumable: only what MVO World uses.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

/**
 * Only the effects; Minecraft's consumable also holds eating time, animation and sound.
 */
public record Consumable(List<ConsumeEffect> onConsumeEffects) {
    public static class Builder {
        private final List<ConsumeEffect> effects = new ArrayList<>();

        Builder() {
        }

        public Builder onConsume(ConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(List.copyOf(effects));
        }
    }
}
