/*
 * Thrown item entity that, on any hit on the server, runs the base hit handling, then leaves a
 * poison cloud at its position and removes itself. The constructors cover creation by entity type,
 * by a throwing entity, and at fixed coordinates.
 */
package net.selnotro.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.selnotro.world.entity.MvoWorldEntities;

/**
 * Thrown spore sac. On hit, spawns a shrinking poison cloud at the
 * impact position and removes itself.
 */
public class SporeSacProjectile extends ThrowableItemProjectile {

    public SporeSacProjectile(EntityType<? extends SporeSacProjectile> type, Level level) {
        super(type, level);
    }

    public SporeSacProjectile(Level level, LivingEntity shooter, ItemStack stack) {
        super(MvoWorldEntities.SPORE_SAC_PROJECTILE, shooter, level, stack);
    }

    public SporeSacProjectile(Level level, double x, double y, double z, ItemStack stack) {
        super(MvoWorldEntities.SPORE_SAC_PROJECTILE, x, y, z, level, stack);
    }

    @Override
    protected Item getDefaultItem() {
        return MvoWorldItems.SPORE_SAC;
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level() instanceof ServerLevel serverLevel) {
            AreaEffectCloud cloud = new AreaEffectCloud(serverLevel, getX(), getY(), getZ());
            cloud.setRadius(2.5f);
            // Each time the cloud applies its effect to an entity, its radius drops by 0.5.
            cloud.setRadiusOnUse(-0.5f);
            // The cloud waits 10 ticks before it starts affecting entities.
            cloud.setWaitTime(10);
            cloud.setDuration(160);
            // 2.5 / 160 gives -0.015625 per tick, so with no on-use shrink the radius reaches zero
            // as the 160-tick duration ends.
            cloud.setRadiusPerTick(-cloud.getRadius() / cloud.getDuration());
            cloud.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0));
            serverLevel.addFreshEntity(cloud);
            // Discarding happens only in the server branch, after the cloud has been added.
            discard();
        }
    }
}
