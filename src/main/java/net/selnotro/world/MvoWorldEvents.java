package net.selnotro.world;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.selnotro.world.entity.CaveZombieEntity;
import net.selnotro.world.entity.ColdZombieEntity;
import net.selnotro.world.entity.JungleZombieEntity;
import net.selnotro.world.entity.SwampZombieEntity;
import net.selnotro.world.patrol.ZombiePatrolManager;

/**
 * Handles game events relevant to mod features.
 */
public class MvoWorldEvents {

    /**
     * Intentionally empty hook, called once from the main initializer after world generation
     * setup.
     */
    public static void register() {
    }

    /**
     * Called when a player kills a zombie; notifies the patrol manager whether
     * the zombie was one of the variant types.
     */
    public static void onPlayerKilledZombie(ServerPlayer player, Zombie zombie) {
        // Only the four zombie variants count; any other Zombie subclass, including the deep cave
        // one, reports false.
        boolean isVariant = zombie instanceof ColdZombieEntity
                || zombie instanceof JungleZombieEntity
                || zombie instanceof SwampZombieEntity
                || zombie instanceof CaveZombieEntity;
        ZombiePatrolManager.onZombieKilled(player, isVariant);
    }
}
