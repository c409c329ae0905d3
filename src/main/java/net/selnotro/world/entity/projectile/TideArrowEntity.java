package net.selnotro.world.entity.projectile;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.selnotro.world.entity.MvoWorldEntities;

import org.jspecify.annotations.Nullable;

/**
 * Arrow fired by a {@link net.selnotro.world.entity.skeleton.CoralSkeletonEntity CoralSkeleton} that
 * applies its coral variant's debuff on hit.
 */
public class TideArrowEntity extends AbstractArrow {

    /**
     * The value is null for arrows built by the factory constructor or loaded from a save, because
     * it is not written to save data; such arrows apply no extra effect.
     */
    private @Nullable Supplier<MobEffectInstance> effectSupplier;

    /** Entity-type factory constructor. */
    public TideArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    /** Spawns the arrow at the given position. */
    public TideArrowEntity(Level level, double x, double y, double z, ItemStack pickupWeapon, @Nullable ItemStack projectileWeapon) {
        super(getEntityType(), x, y, z, level, pickupWeapon, projectileWeapon);
    }

    /** Spawns the arrow from its owner. */
    public TideArrowEntity(Level level, LivingEntity owner, ItemStack pickupWeapon, @Nullable ItemStack projectileWeapon) {
        super(getEntityType(), owner, level, pickupWeapon, projectileWeapon);
    }

    /** Fired from a Coral Skeleton's bow. */
    public TideArrowEntity(Level level, LivingEntity shooter, ItemStack weapon) {
        // The plain arrow is the pickup item, and the bow is recorded as the weapon it was fired
        // from.
        super(getEntityType(), shooter, level, new ItemStack(Items.ARROW), weapon);
    }

    private static EntityType<TideArrowEntity> getEntityType() {
        // MvoWorldEntities.TIDE_ARROW must be registered before any of these constructors run, or
        // the entity type passed up is null.
        return MvoWorldEntities.TIDE_ARROW;
    }

    /** Attach the {@link MobEffectInstance} to apply on hit. */
    public void setEffectSupplier(@Nullable Supplier<MobEffectInstance> supplier) {
        this.effectSupplier = supplier;
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        // Without a supplier, the hit behaves like a plain arrow hit.
        if (effectSupplier != null) {
            // The supplier builds a new instance for each hit, so targets never share one effect
            // object.
            target.addEffect(effectSupplier.get(), this.getEffectSource());
        }
    }

    /** Picks up as a plain arrow. */
    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.ARROW);
    }

    /**
     * Keeps nearly full speed in water instead of the default drag.
     */
    @Override
    protected float getWaterInertia() {
        // Water inertia multiplies velocity every tick: at 0.99, about 90% of the speed remains
        // after 10 ticks underwater.
        return 0.99F;
    }
}
