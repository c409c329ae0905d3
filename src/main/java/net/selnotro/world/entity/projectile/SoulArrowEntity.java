package net.selnotro.world.entity.projectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.selnotro.world.entity.MvoWorldEntities;

/**
 * An arrow fired by the {@link net.selnotro.world.entity.skeleton.NetherSkeletonEntity Nether Skeleton}.
 * Its renderer is invisible, so the soul-fire particles below are the only visual.
 */
public class SoulArrowEntity extends AbstractArrow {

    /** Entity-type factory constructor. */
    public SoulArrowEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    /** Fired from a Nether Skeleton's bow. */
    public SoulArrowEntity(Level level, LivingEntity shooter, ItemStack shotFrom) {
        // The plain arrow stack is what the superclass stores as the projectile item; DISALLOWED
        // below keeps it from being collected.
        super(MvoWorldEntities.SOUL_ARROW, shooter, level, new ItemStack(Items.ARROW), shotFrom);
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
        // Base damage of 2.0 is multiplied by the arrow's speed on impact, like any arrow.
        this.setBaseDamage(2.0);
    }

    @Override
    protected void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        // 3 seconds of fire.
        target.igniteForTicks(60);
    }

    /** Soul-fire particle trail while the arrow is in flight. */
    @Override
    public void tick() {
        super.tick();
        // Particles are sent only from the server so every nearby client sees the same trail; once
        // the arrow lands in a block the trail stops.
        if (this.level() instanceof ServerLevel serverLevel && !this.isInGround()) {
            // Each call takes a count, then x/y/z spread, then speed: here 8 soul flames spread
            // 0.15 blocks per axis.
            serverLevel.sendParticles(
                    ParticleTypes.SOUL_FIRE_FLAME,
                    this.getX(),
                    this.getY(),
                    this.getZ(),
                    8,
                    0.15,
                    0.15,
                    0.15,
                    0.03);
            // 4 soul wisps with a wider 0.2 spread and slower speed give a looser haze around the
            // flames.
            serverLevel.sendParticles(
                    ParticleTypes.SOUL,
                    this.getX(),
                    this.getY(),
                    this.getZ(),
                    4,
                    0.2,
                    0.2,
                    0.2,
                    0.02);
            // 3 ordinary flames with a tight 0.05 spread form the bright core of the trail.
            serverLevel.sendParticles(
                    ParticleTypes.FLAME,
                    this.getX(),
                    this.getY(),
                    this.getZ(),
                    3,
                    0.05,
                    0.05,
                    0.05,
                    0.01);
        }
    }

    /** Not pickable back into the player's inventory. */
    @Override
    protected ItemStack getDefaultPickupItem() {
        // An empty stack means that a pickup attempt yields nothing, which matches the DISALLOWED
        // pickup mode set for bow shots.
        return ItemStack.EMPTY;
    }
}
