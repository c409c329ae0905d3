/*
 * Defines a concrete underwater skeleton mob on top of AbstractUnderwaterSkeletonEntity. It adds
 * health and speed to the parent's attribute set and uses the ordinary skeleton step sound. It
 * fires TideArrowEntity projectiles in place of normal arrows, and its spawn predicate requires
 * water at the spawn position before deferring to the standard monster checks.
 */
package net.selnotro.world.entity.skeleton;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.selnotro.world.entity.projectile.TideArrowEntity;

public class UnderwaterSkeletonEntity extends AbstractUnderwaterSkeletonEntity {

    public UnderwaterSkeletonEntity(EntityType<? extends AbstractUnderwaterSkeletonEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Layers 20 max health and 0.25 movement speed onto the builder returned by the parent.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AbstractUnderwaterSkeletonEntity.createAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }

    @Override
    protected AbstractArrow getArrow(ItemStack ammo, float velocity, ItemStack weapon) {
        // Ammo and velocity are ignored: every shot is a TideArrowEntity built from the weapon,
        // whatever ammo was used.
        return new TideArrowEntity(this.level(), this, weapon);
    }

    public static boolean checkUnderwaterSkeletonSpawnRules(
            EntityType<? extends Mob> entityType, ServerLevelAccessor level,
            EntitySpawnReason spawnReason, BlockPos pos, RandomSource random
    ) {
        // Water is checked first, so the general monster spawn checks run only for positions
        // inside water.
        return level.getFluidState(pos).is(FluidTags.WATER)
                && checkMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }
}
