// Plain stand-in for Minecraft's BowItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player.getProjectile(player.getItemInHand(hand)).isEmpty() && !player.getAbilities().instabuild) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    // Shooting is not part of the stand-in yet: a release fires nothing.
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        return false;
    }

    // The draw ramps up evenly to full power at 20 ticks.
    public static float getPowerForTime(int ticks) {
        return Math.min(1.0f, ticks / 20.0f);
    }
}
