// Plain stand-in for Minecraft's DefaultAttributes: only what MVO World uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    // Vanilla's own types; Fabric's registry adds the mods'.
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityTypes.ZOMBIE, Zombie.createAttributes().build(),
            EntityTypes.SKELETON, AbstractSkeleton.createAttributes().build(),
            EntityTypes.ZOMBIE_HORSE, ZombieHorse.createAttributes().build(),
            EntityTypes.PLAYER, Player.createAttributes().build(),
            EntityTypes.ARMOR_STAND, LivingEntity.createLivingAttributes().build()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // Only five types are listed here, so other vanilla living types reach this throw, though
        // Minecraft's table holds them all.
        if (supplier == null) throw new IllegalStateException("No default attributes for " + type);
        return supplier;
    }
}
