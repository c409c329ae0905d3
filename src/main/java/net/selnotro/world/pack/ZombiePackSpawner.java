/*
 * Makes a zombie a pack leader and spawns 2 to 5 followers of a given type near it. The leader
 * gets 1.5 times its base max health and full health. Its UUID goes into a shared set that
 * ZombieKillMixin reads to run the leader aura; this class only ever adds to that set.
 */
package net.selnotro.world.pack;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;

public class ZombiePackSpawner {

    /**
     * Backed by ConcurrentHashMap, so adds and lookups need no outside lock.
     */
    public static final Set<UUID> LEADER_IDS =
            Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static void spawnPack(ServerLevel level, Zombie leader,
                                 EntityType<? extends Zombie> variantType) {
        // Führer markieren
        LEADER_IDS.add(leader.getUUID());

        // Führer stärker machen
        AttributeInstance maxHp = leader.getAttribute(Attributes.MAX_HEALTH);
        if(maxHp != null) {
            // For example 20 becomes 30, and health is then refilled to the new maximum; calling
            // this twice on one leader would multiply again.
            maxHp.setBaseValue(maxHp.getBaseValue() * 1.5);
            leader.setHealth((float) leader.getAttributeValue(Attributes.MAX_HEALTH));
        }

        BlockPos center = leader.blockPosition();
        // nextInt(4) gives 0 to 3, so 2 to 5 followers.
        int count = 2 + level.getRandom().nextInt(4); // 2–5 Begleiter

        for(int i = 0; i < count; i++) {
            // nextInt(10) - 5 gives -5 to 4 on each axis.
            int dx = level.getRandom().nextInt(10) - 5;
            int dz = level.getRandom().nextInt(10) - 5;
            BlockPos pos = findGround(level, center.offset(dx, 0, dz));
            // A spot with no usable ground is skipped, so fewer than count followers may appear.
            if(pos == null) continue;

            Zombie follower = variantType.create(level, EntitySpawnReason.MOB_SUMMONED);
            if(follower == null) continue;

            follower.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            follower.finalizeSpawn(level, level.getCurrentDifficultyAt(pos),
                    EntitySpawnReason.MOB_SUMMONED, null);
            level.addFreshEntity(follower);
        }
    }

    /**
     * Searches the column from 3 above to 3 below, top down, for the first air block standing on a
     * solid block; null if none of the seven heights fits.
     */
    private static BlockPos findGround(ServerLevel level, BlockPos pos) {
        for(int dy = 3; dy >= -3; dy--) {
            BlockPos check = pos.offset(0, dy, 0);
            if(level.getBlockState(check.below()).isSolid() &&
                    level.getBlockState(check).isAir()) {
                return check;
            }
        }
        return null;
    }
}
