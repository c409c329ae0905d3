package net.selnotro.world.entity.skeleton;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.level.Level;

/**
 * Shared base of the water skeletons. Arrows, step sound, spawn setup and saved data are left to
 * the subclasses.
 */
public abstract class AbstractUnderwaterSkeletonEntity extends AbstractSkeleton {

    /**
     * Takes any subclass type, so each water skeleton registers under its own type.
     */
    protected AbstractUnderwaterSkeletonEntity(EntityType<? extends AbstractUnderwaterSkeletonEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The vanilla skeleton attributes; each subclass adds its own health and speed on top.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Subclasses build on this. Used alone it gives plain skeleton health and speed.
        return AbstractSkeleton.createAttributes();
    }
}
