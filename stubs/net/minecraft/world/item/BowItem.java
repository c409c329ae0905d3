// Plain stand-in for Minecraft's BowItem: only what MVO World uses.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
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

    // A use lasts far longer than any draw.
    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    // The draw is the use duration less timeLeft: the ammo's arrow item makes the arrow, fired at three times the power,
    // critical at full power; one ammo is used up outside creative.
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return false;
        ItemStack ammo = player.getProjectile(stack);
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (ammo.isEmpty() || power < 0.1f) return false;
        if (level instanceof ServerLevel server) {
            AbstractArrow arrow = ((ArrowItem) ammo.getItem()).createArrow(level, ammo, player, stack);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, power * 3.0f, 1.0f);
            arrow.setCritArrow(power == 1.0f);
            server.addFreshEntity(arrow);
        }
        if (!player.getAbilities().instabuild) ammo.shrink(1);
        return true;
    }

    // The draw ramps up evenly to full power at 20 ticks.
    public static float getPowerForTime(int ticks) {
        // Linear here; Minecraft eases the draw as (f*f + 2f)/3 with f = ticks/20, capped at 1.
        return Math.min(1.0f, ticks / 20.0f);
    }
}
