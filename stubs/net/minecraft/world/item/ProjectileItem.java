// Plain stand-in for Minecraft's ProjectileItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);

    default DispenseConfig createDispenseConfig() {
        return DispenseConfig.builder().build();
    }

    record DispenseConfig(float uncertainty, float power) {
        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private float uncertainty = 6.0f, power = 1.1f;

            public Builder uncertainty(float value) {
                uncertainty = value;
                return this;
            }

            public Builder power(float value) {
                power = value;
                return this;
            }

            public DispenseConfig build() {
                return new DispenseConfig(uncertainty, power);
            }
        }
    }
}
