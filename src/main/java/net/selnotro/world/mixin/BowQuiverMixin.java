package net.selnotro.world.mixin;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.selnotro.world.entity.projectile.SoulArrowEntity;
import net.selnotro.world.item.MvoWorldItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin für den Bogen: erlaubt Schießen wenn Soul Quiver in Offhand
 * und intercepted den Pfeilabschuss um einen SoulArrowEntity zu spawnen.
 */
@Mixin(BowItem.class)
public class BowQuiverMixin {

    /**
     * BEI use(): Erlaubt das Bogenschießen wenn Soul Quiver in Offhand und Bogen in Mainhand.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void mvo$allowQuiverDraw(Level level, Player player, InteractionHand hand,
                                      CallbackInfoReturnable<InteractionResult> cir) {
        // Nur in der Main-Hand die Quiver-Bedingung prüfen
        if (hand != InteractionHand.MAIN_HAND) return;

        // Gate for the quiver draw: offhand must hold the quiver and it must not be worn out.
        ItemStack offhand = player.getItemInHand(InteractionHand.OFF_HAND);
        if (!offhand.is(MvoWorldItems.SOUL_FIRE_QUIVER)) return;

        // Nicht im kaputten Zustand
        if (offhand.getDamageValue() >= offhand.getMaxDamage()) return;

        ItemStack bow = player.getItemInHand(hand);
        // Ohne Munition (außer im Kreativmodus) bleibt es beim Vanilla-Verhalten
        if (player.getProjectile(bow).isEmpty() && !player.getAbilities().instabuild) return;

        // Starting use here and returning CONSUME skips the vanilla use body entirely.
        player.startUsingItem(hand);
        cir.setReturnValue(InteractionResult.CONSUME);
    }

    /**
     * Nach dem Abschuss (releaseUsing): Wenn Soul Quiver, spawne SoulArrowEntity.
     */
    @Inject(method = "releaseUsing", at = @At("HEAD"), cancellable = true)
    private void mvo$interceptQuiverShot(ItemStack bow, Level level, LivingEntity entity,
                                          int timeLeft, CallbackInfoReturnable<Boolean> cir) {
        // Same quiver and durability gate as in use(); if it fails, the vanilla release runs and
        // fires a normal arrow.
        if (!(entity instanceof Player player)) return;

        ItemStack offhand = player.getItemInHand(InteractionHand.OFF_HAND);
        if (!offhand.is(MvoWorldItems.SOUL_FIRE_QUIVER)) return;
        if (offhand.getDamageValue() >= offhand.getMaxDamage()) return;

        // The draw is the ticks the bow was used: its use duration less the time left, so a full
        // draw is when timeLeft has dropped by 20.
        int drawTicks = bow.getUseDuration(entity) - timeLeft;
        float power = BowItem.getPowerForTime(drawTicks);
        // Below 0.1 power nothing is fired, matching the vanilla cutoff for a too-short draw.
        if (power < 0.1f) return;

        // The arrow is spawned and durability spent only on the server; the client still cancels
        // so it does not run the vanilla shot.
        if (level instanceof ServerLevel serverLevel) {
            // Spawne SoulArrowEntity statt normalem Pfeil
            SoulArrowEntity arrow = new SoulArrowEntity(level, player, bow);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(),
                    0.0f, power * 3.0f, 1.0f);

            // Only a fully drawn bow (power exactly 1.0) makes a critical arrow.
            arrow.setCritArrow(power == 1.0f);

            serverLevel.addFreshEntity(arrow);

            // Quiver-Haltbarkeit reduzieren (außer im Kreativmodus)
            if (!player.getAbilities().instabuild) {
                // One durability point per shot; the regular ammo is not consumed here.
                offhand.hurtAndBreak(1, player, EquipmentSlot.OFFHAND);
            }

            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.USING_ITEM.trigger(serverPlayer, offhand);
            }
        }

        // Returning true on both sides cancels vanilla releaseUsing, so no normal arrow is fired
        // in addition.
        cir.setReturnValue(true);
    }
}
