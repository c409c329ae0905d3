// Plain stand-in for Minecraft's Skeleton: only what MVO World uses.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends AbstractSkeleton {
    private static final EntityDataAccessor<Boolean> DATA_FREEZE_CONVERTING = SynchedEntityData.defineId(Skeleton.class, EntityDataSerializers.BOOLEAN);

    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FREEZE_CONVERTING, false);
    }

    @Override
    public void tick() {
        // Minecraft counts time in powder snow here and turns the skeleton into a stray; this stub
        // only ticks.
        super.tick();
    }

    public boolean isFreezeConverting() {
        return entityData.get(DATA_FREEZE_CONVERTING);
    }

    public void setFreezeConverting(boolean converting) {
        entityData.set(DATA_FREEZE_CONVERTING, converting);
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }
}
