// Plain stand-in for Minecraft's ProjectileItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);

    default DispenseConfig createDispenseConfig() {
        return DispenseConfig.builder().build();
    }

    // What a dispenser at pos facing dir does with one of the stack: the projectile leaves its front face, shot with the config.
    static Projectile dispense(Level level, BlockPos pos, Direction dir, ItemStack stack) {
        ProjectileItem item = (ProjectileItem) stack.getItem();
        DispenseConfig config = item.createDispenseConfig();
        Vec3 from = new Vec3(pos.getX() + 0.5 + 0.7 * dir.getStepX(), pos.getY() + 0.5 + 0.7 * dir.getStepY(), pos.getZ() + 0.5 + 0.7 * dir.getStepZ());
        Projectile projectile = item.asProjectile(level, from, stack, dir);
        projectile.shoot(dir.getStepX(), dir.getStepY(), dir.getStepZ(), config.power(), config.uncertainty());
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return projectile;
    }

    /**
     * Holds only uncertainty and power; Minecraft's config also carries a position function and a
     * dispense-event override.
     */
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
