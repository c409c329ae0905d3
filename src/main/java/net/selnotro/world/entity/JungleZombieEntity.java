package net.selnotro.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/**
 * Jungle zombie variant. It adds no behaviour of its own: the renderer and the biome spawns set it
 * apart, and it uses the vanilla zombie attributes.
 */
public class JungleZombieEntity extends Zombie {

    /**
     * Only passes its type on. Nothing beyond that type sets it apart in code.
     */
    public JungleZombieEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }
}
