/*
 * Usable item that, when off cooldown, makes every other living entity in a cube around the user
 * glow and draws a particle ring. It then reports the count in the action bar and takes one
 * durability. The entity work runs only on the server, while the cooldown is set on whichever side
 * calls use.
 */
package net.selnotro.world.item;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Right-click to emit a pulse that makes every living entity within
 * 24 blocks of the player glow for 5 seconds. Each use costs one point
 * of durability and starts a cooldown.
 */
public class EchostoneItem extends Item {

    /**
     * 200 ticks is a 10 second cooldown.
     */
    private static final int COOLDOWN_TICKS = 200;
    private static final double PULSE_RADIUS = 24.0;

    public EchostoneItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack)) return InteractionResult.FAIL;

        if (level instanceof ServerLevel serverLevel) {
            // The search area is an axis-aligned cube 48 blocks across, centred on the player, so
            // entities in its corners up to about 41.6 blocks away are included.
            AABB box = new AABB(
                player.getX() - PULSE_RADIUS, player.getY() - PULSE_RADIUS, player.getZ() - PULSE_RADIUS,
                player.getX() + PULSE_RADIUS, player.getY() + PULSE_RADIUS, player.getZ() + PULSE_RADIUS
            );
            // The player is excluded twice, as the getEntities exclusion argument and again in the
            // predicate.
            List<Entity> nearby = level.getEntities(player, box,
                e -> e instanceof LivingEntity && e != player);
            for (Entity e : nearby) {
                if (e instanceof LivingEntity living) {
                    living.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0, false, false));
                }
            }

            // Visual flair — a quick radial particle ring.
            for (int i = 0; i < 60; i++) {
                // Sixty points spaced 6 degrees apart form a circle of radius 3, one block above
                // the player's feet.
                double angle = (i * Math.PI * 2.0) / 60.0;
                double px = player.getX() + Math.cos(angle) * 3.0;
                double pz = player.getZ() + Math.sin(angle) * 3.0;
                serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, px, player.getY() + 1.0, pz, 1, 0, 0, 0, 0);
            }

            if (player instanceof ServerPlayer sp) {
                // The message receives the number of entities found; the true flag shows it as an
                // overlay rather than in chat.
                sp.sendSystemMessage(Component.translatable("item.mvo_world.echostone.pulse", nearby.size()), true);
            }
            stack.hurtAndBreak(1, serverLevel, player instanceof ServerPlayer sp ? sp : null, item -> {});
        }

        // This is set outside the server branch, so the client also sees the cooldown, and a pulse
        // that hits nothing still costs it.
        player.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
        return InteractionResult.SUCCESS;
    }
}
