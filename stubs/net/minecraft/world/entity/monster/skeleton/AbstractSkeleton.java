// Plain stand-in for Minecraft's AbstractSkeleton: only what MVO World uses.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import org.jspecify.annotations.Nullable;

public abstract class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    protected abstract SoundEvent getStepSound();

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, @Nullable SpawnGroupData groupData) {
        groupData = super.finalizeSpawn(level, difficulty, reason, groupData);
        populateDefaultEquipmentSlots(random, difficulty);
        return groupData;
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        super.populateDefaultEquipmentSlots(random, difficulty);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
    }

    protected AbstractArrow getArrow(ItemStack ammo, float velocity, @Nullable ItemStack weapon) {
        // velocity is ignored here; Minecraft's mob arrow derives its base damage from it.
        return new Arrow(level(), this, ammo.copyWithCount(1), weapon);
    }

    // The bow attack: the arrow getArrow makes, aimed at the middle of the target and added to the level.
    public void performRangedAttack(LivingEntity target, float power) {
        AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), power, getMainHandItem());
        // Aimed straight at the target with no spread; Minecraft lifts the aim by a fifth of the
        // horizontal distance and adds spread that shrinks with difficulty.
        arrow.shoot(target.getX() - arrow.getX(), target.getY() + target.getType().getHeight() / 2 - arrow.getY(), target.getZ() - arrow.getZ(), 1.6F, 0.0F);
        level().addFreshEntity(arrow);
    }
}
