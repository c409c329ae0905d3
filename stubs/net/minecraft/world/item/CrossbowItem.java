// Plain stand-in for Minecraft's CrossbowItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }

    // Firing empties the loaded projectiles, each fired as its arrow item makes it, along the shooter's view.
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float speed, float inaccuracy, LivingEntity target) {
        ChargedProjectiles loaded = weapon.remove(DataComponents.CHARGED_PROJECTILES);
        // All fly one heading and the crossbow takes no damage, unlike Minecraft.
        if (loaded != null && level instanceof ServerLevel server) for (ItemStack ammo : loaded.items()) {
            AbstractArrow arrow = ((ArrowItem) ammo.getItem()).createArrow(level, ammo, shooter, weapon);
            arrow.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot(), 0.0f, speed, inaccuracy);
            server.addFreshEntity(arrow);
        }
    }
}
