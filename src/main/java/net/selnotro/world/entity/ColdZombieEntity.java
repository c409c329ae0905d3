package net.selnotro.world.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.Level;

/**
 * Cold zombie variant. Its ice overlay is drawn by the renderer, and the horseman spawn is
 * handled by ZombieBiomeMixin.
 */
public class ColdZombieEntity extends Zombie {

    public ColdZombieEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /**
     * The vanilla zombie attributes, registered under the cold zombie's own type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // Adds nothing to the vanilla values, so a cold zombie's health, speed and damage equal a
        // plain zombie's.
        return Zombie.createAttributes();
    }
}
