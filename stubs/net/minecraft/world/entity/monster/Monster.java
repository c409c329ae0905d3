// Plain stand-in for Minecraft's Monster: only what MVO World uses.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return createMobAttributes().add(Attributes.ATTACK_DAMAGE);
    }

    // Not on peaceful, and only where the light is low enough (spawners ignore the light).
    public static boolean checkMonsterSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        // A simplified light test: Minecraft compares sky light with a random value and checks the
        // dimension's block-light limit, and trial spawners also skip it.
        return level instanceof Level l && l.getDifficulty() != Difficulty.PEACEFUL
                && (reason == EntitySpawnReason.SPAWNER || l.getMaxLocalRawBrightness(pos) <= random.nextInt(8))
                && checkMobSpawnRules(type, level, reason, pos, random);
    }
}
