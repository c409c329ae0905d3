/*
 * A cold zombie horse variant with its own loot table, 30 health and 0.17 movement speed. It
 * catches fire in sunlight but takes half damage from fire. Its hits slow the target, and riders
 * sit lower on it. The loot table is reapplied at construction, at spawn finalization and just
 * before drops, so drops always come from this table. On Peaceful it is discarded instead of
 * despawning normally.
 */
package net.selnotro.world.entity;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

public class ColdZombieHorseEntity extends ZombieHorse {

    /**
     * The loot table key is under the mvo_world namespace and replaces the default zombie horse
     * table.
     */
    private static final ResourceKey<LootTable> LOOT_KEY =
            ResourceKey.create(Registries.LOOT_TABLE,
                    Identifier.fromNamespaceAndPath("mvo_world", "entities/cold_zombie_horse"));

    public ColdZombieHorseEntity(EntityType<? extends ZombieHorse> type, Level level) {
        super(type, level);
        // The key is set again in finalizeSpawn and dropFromLootTable, so any other assignment to
        // the field in between is overwritten before loot is rolled.
        this.lootTable = Optional.of(LOOT_KEY);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The base zombie horse attributes are kept, with movement speed and max health set to
        // this variant's values.
        return ZombieHorse.createAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.17)
                .add(Attributes.MAX_HEALTH, 30.0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                         EntitySpawnReason reason, SpawnGroupData spawnData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, reason, spawnData);
        this.lootTable = Optional.of(LOOT_KEY);
        return data;
    }

    @Override
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Always use our loot table
        this.lootTable = Optional.of(LOOT_KEY);
        super.dropFromLootTable(level, source, recentlyHit);
    }

    @Override
    public void aiStep() {
        // The sunlight check runs only on the server and before the normal AI step.
        if (!this.level().isClientSide()) {
            int skyBrightness = this.level().getEffectiveSkyBrightness(this.blockPosition());
            // The horse ignites for 8 seconds only when sky brightness at its block is above 7, it
            // is not already burning, it is out of water and rain, and it can see the sky.
            if (skyBrightness > 7 && !this.isOnFire() && !this.isInWaterOrRain()
                    && this.level().canSeeSky(this.blockPosition())) {
                this.igniteForSeconds(8.0f);
            }
        }
        super.aiStep();
    }

    @Override
    public Vec3 getPassengerRidingPosition(Entity passenger) {
        Vec3 base = super.getPassengerRidingPosition(passenger);
        // Passengers sit 0.75 blocks lower than the parent riding position.
        return new Vec3(base.x, base.y - 0.75, base.z);
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean result = super.doHurtTarget(level, target);
        if (result && target instanceof LivingEntity living) {
            // A landed hit on a living target applies Slowness II (amplifier 1) for 80 ticks,
            // which is 4 seconds.
            living.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 80, 1, false, true));
        }
        return result;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage tagged as fire is halved before normal handling, including its own sunlight
        // burning. For example, 4 fire damage becomes 2.
        if (source.is(DamageTypeTags.IS_FIRE)) {
            amount *= 0.5f;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    public void checkDespawn() {
        // On a Peaceful server level it is removed at once instead of going through the parent
        // despawn logic.
        if (this.level() instanceof ServerLevel sl && sl.getDifficulty() == Difficulty.PEACEFUL) {
            this.discard();
            return;
        }
        super.checkDespawn();
    }
}
