package net.selnotro.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Zombie of the very deep caves. It is drawn like the cave zombie but is not one: it extends
 * Zombie directly, so it does not count as a zombie variant.
 */
public class DeepCaveZombieEntity extends Zombie {

    public DeepCaveZombieEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /**
     * Plain zombie values, so attack damage stays at the vanilla 3.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Zombie.createAttributes();
    }

    /**
     * Returns false for Y -40 and above whatever the spawn reason, so spawners are held to the
     * depth rule too.
     */
    public static boolean checkDeepCaveZombieSpawnRules(
            EntityType<DeepCaveZombieEntity> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // Only very deep spawns pass, below Y -40 as for the underground patrols, before the
        // normal monster light and difficulty checks.
        if (pos.getY() >= -40) {
            // -40 itself fails the check. Y -41 is the highest block where this zombie can spawn.
            return false;
        }
        return Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }
}
