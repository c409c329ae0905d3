/*
 * Gives an underwater skeleton one of five coral variants, stored as an enum ordinal in synched
 * entity data so the client renderer can read it, and saved under the "CoralType" key. A variant
 * is rolled at random in finalizeSpawn, restored from save data on load, and read back through
 * getCoralType when an arrow is made. getArrow hands the variant's effect supplier to a
 * TideArrowEntity, which applies the effect on hit. Spawning also requires water at the spawn
 * position.
 */
package net.selnotro.world.entity.skeleton;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.selnotro.world.entity.projectile.TideArrowEntity;

/**
 * Aquatic skeleton with one of five coral types. Each coral type determines the debuff the arrow
 * applies on hit and is kept in synched entity data so variant textures match across
 * server/client.
 */
public class CoralSkeletonEntity extends AbstractUnderwaterSkeletonEntity {

    /**
     * Holds CoralType.ordinal() rather than the enum itself, so reordering or inserting constants
     * changes which variant existing mobs and saves resolve to.
     */
    private static final EntityDataAccessor<Integer> DATA_CORAL_TYPE =
            SynchedEntityData.defineId(CoralSkeletonEntity.class, EntityDataSerializers.INT);

    public CoralSkeletonEntity(EntityType<? extends AbstractUnderwaterSkeletonEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // TUBE is the placeholder until finalizeSpawn or readAdditionalSaveData sets the real
        // variant; the key has to be defined here before any get or set on it.
        builder.define(DATA_CORAL_TYPE, CoralType.TUBE.ordinal());
    }

    public CoralType getCoralType() {
        int ordinal = this.entityData.get(DATA_CORAL_TYPE);
        CoralType[] values = CoralType.values();
        // Clamps an ordinal that is too large to the last constant: with five values, a stored 7
        // becomes min(7, 4) = 4, which is HORN.
        return values[Math.min(ordinal, values.length - 1)];
    }

    public void setCoralType(CoralType type) {
        this.entityData.set(DATA_CORAL_TYPE, type.ordinal());
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            SpawnGroupData spawnGroupData) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);

        // Pick a random coral type for the lifetime of this mob.
        CoralType[] types = CoralType.values();
        // Runs after the superclass setup; nextInt(5) yields 0 to 4, so each variant is equally
        // likely.
        this.setCoralType(types[random.nextInt(types.length)]);
        return result;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("CoralType", this.getCoralType().ordinal());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without the key loads as TUBE, and the value is clamped in the same way as in
        // getCoralType.
        int ordinal = input.getIntOr("CoralType", CoralType.TUBE.ordinal());
        CoralType[] values = CoralType.values();
        this.setCoralType(values[Math.min(ordinal, values.length - 1)]);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // MAX_HEALTH and MOVEMENT_SPEED added here replace any values the parent builder set for
        // those attributes.
        return AbstractUnderwaterSkeletonEntity.createAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                // Slightly slower movement.
                .add(Attributes.MOVEMENT_SPEED, 0.18);
    }

    @Override
    protected SoundEvent getStepSound() {
        // Regular skeleton step.
        return SoundEvents.SKELETON_STEP;
    }

    @Override
    protected AbstractArrow getArrow(ItemStack ammo, float velocity, ItemStack shotFrom) {
        TideArrowEntity arrow = new TideArrowEntity(this.level(), this, shotFrom);
        // The variant is read when the shot is made, so the arrow carries that moment's effect;
        // the supplier builds a new MobEffectInstance on each hit.
        arrow.setEffectSupplier(this.getCoralType().effect());
        return arrow;
    }

    public static boolean checkCoralSkeletonSpawnRules(
            EntityType<? extends Mob> entityType,
            ServerLevelAccessor level,
            EntitySpawnReason spawnReason,
            BlockPos pos,
            RandomSource random) {
        // The water check comes first and short-circuits, so the general monster spawn rules run
        // only for positions that hold water.
        return level.getFluidState(pos).is(FluidTags.WATER)
                && checkMonsterSpawnRules(entityType, level, spawnReason, pos, random);
    }

    /**
     * The five coral variants. Each variant applies a different debuff on arrow hits.
     */
    public enum CoralType {
        TUBE,
        BRAIN,
        BUBBLE,
        FIRE,
        HORN;

        /**
         * Each supplier creates a fresh instance lasting 100 ticks (5 seconds) at amplifier 0,
         * which is effect level I.
         */
        public Supplier<MobEffectInstance> effect() {
            return switch (this) {
                case TUBE -> () -> new MobEffectInstance(
                        MobEffects.SLOWNESS, 100, 0);
                case BRAIN -> () -> new MobEffectInstance(
                        MobEffects.NAUSEA, 100, 0);
                case BUBBLE -> () -> new MobEffectInstance(
                        MobEffects.LEVITATION, 100, 0);
                case FIRE -> () -> new MobEffectInstance(
                        MobEffects.POISON, 100, 0);
                case HORN -> () -> new MobEffectInstance(
                        MobEffects.WEAKNESS, 100, 0);
            };
        }
    }
}
