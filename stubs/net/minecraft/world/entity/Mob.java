// Plain stand-in for Minecraft's Mob: only what MVO World uses.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.loot.LootTable;
import org.jspecify.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    private static final float DEFAULT_DROP_CHANCE = 0.085F;
    protected Optional<ResourceKey<LootTable>> lootTable = Optional.empty();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Solidity replaces Minecraft's per-block valid-spawn check, and any accessor that is not
        // a Level fails.
        return reason == EntitySpawnReason.SPAWNER || level instanceof Level l && l.getBlockState(pos.below()).isSolid();
    }

    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
        // Returns the group data untouched; Minecraft's also adds a follow-range bonus and may
        // make the mob left-handed.
        return groupData;
    }

    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
    }

    public void setDropChance(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    @Override
    public void checkDespawn() {
        if (level().getDifficulty() == Difficulty.PEACEFUL && !getType().isAllowedInPeaceful()) discard();
    }

    @Override
    protected Optional<ResourceKey<LootTable>> getLootTable() {
        return lootTable.isPresent() ? lootTable : super.getLootTable();
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean playerKill) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            // Any kill can drop gear here; Minecraft needs a player kill unless the chance exceeds
            // 1, and damages such drops.
            if (!stack.isEmpty() && random.nextFloat() < dropChances.getOrDefault(slot, DEFAULT_DROP_CHANCE)) {
                spawnAtLocation(level, stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    public <T extends Mob> @Nullable T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> after) {
        if (isRemoved()) return null;
        T converted = type.create(level(), EntitySpawnReason.CONVERSION);
        if (converted == null) return null;
        converted.setPos(getX(), getY(), getZ());
        converted.setBaby(isBaby());
        if (params.keepEquipment()) for (EquipmentSlot slot : EquipmentSlot.values()) {
            converted.setItemSlot(slot, getItemBySlot(slot));
            converted.setDropChance(slot, dropChances.getOrDefault(slot, DEFAULT_DROP_CHANCE));
        }
        discard();
        after.finalizeConversion(converted);
        level().addFreshEntity(converted);
        return converted;
    }
}
