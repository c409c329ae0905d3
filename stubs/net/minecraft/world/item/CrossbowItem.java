// Plain stand-in for Minecraft's CrossbowItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) {
        super(properties);
    }

    // Firing empties the loaded projectiles; spawning them is not part of the stand-in yet.
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float speed, float inaccuracy, LivingEntity target) {
        weapon.remove(DataComponents.CHARGED_PROJECTILES);
    }
}
