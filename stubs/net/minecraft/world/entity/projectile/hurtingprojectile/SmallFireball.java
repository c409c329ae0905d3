// Plain stand-in for Minecraft's SmallFireball: only what MVO World uses.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, double x, double y, double z, Vec3 direction) {
        this(EntityTypes.SMALL_FIREBALL, level);
        setPos(x, y, z);
        // Minecraft uses this as a per-tick acceleration, so the fireball speeds up; here the
        // speed stays fixed.
        setDeltaMovement(direction.scale(0.1 / direction.length()));
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item.copyWithCount(1);
    }

    // Flies straight on; the first living entity in its path takes 5 fire damage and burns for 5 seconds.
    @Override
    public void tick() {
        super.tick();
        LivingEntity hit = move();
        if (hit != null) {
            if (level() instanceof ServerLevel level && hit.hurtServer(level, level.damageSources().fireball(this, getOwner()), 5.0F))
                hit.igniteForSeconds(5.0F);
            // On block hits Minecraft may place fire; here the fireball just vanishes.
            discard();
        } else if (!level().getBlockState(blockPosition()).isAir()) discard();
    }
}
