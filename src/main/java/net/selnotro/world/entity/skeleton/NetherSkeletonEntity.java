package net.selnotro.world.entity.skeleton;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.selnotro.world.entity.projectile.SoulArrowEntity;

/**
 * Fire-immune bow skeleton that sometimes fires a soul arrow instead of a regular one.
 */
public class NetherSkeletonEntity extends AbstractSkeleton {

    /** 20% chance each time the skeleton draws its bow to fire a soul arrow. */
    private static final float SOUL_ARROW_CHANCE = 0.2F;

    /**
     * This is synched to clients so the soul glow layer can show while the bow is drawn.
     */
    private static final EntityDataAccessor<Boolean> DATA_FIRING_SOUL_ARROW =
            SynchedEntityData.defineId(NetherSkeletonEntity.class, EntityDataSerializers.BOOLEAN);

    public NetherSkeletonEntity(EntityType<? extends AbstractSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractSkeleton.createAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FIRING_SOUL_ARROW, false);
    }

    public boolean isFiringSoulArrow() {
        return this.entityData.get(DATA_FIRING_SOUL_ARROW);
    }

    @Override
    public void startUsingItem(InteractionHand hand) {
        // Roll which arrow type to fire as soon as the bow starts charging so clients see the
        // flag for the whole draw.
        if (!this.level().isClientSide() && !this.isUsingItem() && this.getItemInHand(hand).is(Items.BOW)) {
            // nextFloat is uniform in [0, 1), so values below 0.2 come up 20% of the time.
            boolean soul = this.random.nextFloat() < SOUL_ARROW_CHANCE;
            this.entityData.set(DATA_FIRING_SOUL_ARROW, soul);
        }
        // The flag is set before the superclass call so it is in place when the draw begins.
        super.startUsingItem(hand);
    }

    @Override
    protected AbstractArrow getArrow(ItemStack ammo, float velocity, ItemStack shotFrom) {
        // Consume the rolled flag: read it, then clear it on the server.
        boolean soul = this.isFiringSoulArrow();
        if (!this.level().isClientSide()) {
            // Clearing the flag stops the glow right after the shot and keeps the roll from
            // carrying over to the next arrow.
            this.entityData.set(DATA_FIRING_SOUL_ARROW, false);
        }
        if (soul) {
            return new SoulArrowEntity(this.level(), this, shotFrom);
        }
        return super.getArrow(ammo, velocity, shotFrom);
    }

    @Override
    protected SoundEvent getStepSound() {
        // Vanilla skeleton footsteps.
        return SoundEvents.SKELETON_STEP;
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    /**
     * Regular monster spawn rules, with no dimension or biome check.
     */
    public static boolean checkNetherSkeletonSpawnRules(
            EntityType<? extends Mob> entityType,
            ServerLevelAccessor level,
            EntitySpawnReason spawnReason,
            BlockPos pos,
            RandomSource random) {
        // There is no fluid or position check beyond the standard monster rules.
        return checkMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }
}
