/*
 * Replaces the crossbow's shot with a soul arrow when a player fires with the soul fire quiver in
 * the offhand and the quiver's damage is still below its maximum. On the server it spawns the
 * arrow, clears the crossbow's stored projectiles, wears the quiver and fires the item-use
 * trigger; on both sides the vanilla shooting is then cancelled. Non-players and any other offhand
 * item fall through to vanilla.
 */
package net.selnotro.world.mixin;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.selnotro.world.entity.projectile.SoulArrowEntity;
import net.selnotro.world.item.MvoWorldItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin für die Armbrust: spawnt einen SoulArrowEntity statt eines normalen Pfeils
 * wenn der Schütze ein Soul Quiver in der Offhand trägt.
 */
@Mixin(CrossbowItem.class)
public class CrossbowQuiverMixin {

    /**
     * Runs at the head of performShooting, so cancelling skips the vanilla projectile entirely;
     * the speed and inaccuracy arguments are not used, and fixed values take their place.
     */
    @Inject(method = "performShooting", at = @At("HEAD"), cancellable = true)
    private void mvo$quiverPerformShooting(Level level, LivingEntity entity, InteractionHand hand,
                                            ItemStack crossbow, float speed, float inaccuracy,
                                            LivingEntity target, CallbackInfo ci) {
        if (!(entity instanceof Player player)) return;

        ItemStack offhand = player.getItemBySlot(EquipmentSlot.OFFHAND);
        if (!offhand.is(MvoWorldItems.SOUL_FIRE_QUIVER)) return;
        if (offhand.getDamageValue() >= offhand.getMaxDamage()) return;

        if (level instanceof ServerLevel serverLevel) {
            // Spawne SoulArrowEntity statt normalem Pfeil
            SoulArrowEntity arrow = new SoulArrowEntity(level, player, crossbow);
            // Fixed speed 3.0 with inaccuracy 1.0, aimed along the player's current pitch and yaw.
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(),
                    0.0f, 3.0f, 1.0f);

            arrow.setCritArrow(true); // Armbrust = immer kritisch

            // Lösche gespeicherte Projektile aus der Armbrust
            crossbow.remove(DataComponents.CHARGED_PROJECTILES);

            serverLevel.addFreshEntity(arrow);

            // Quiver-Haltbarkeit reduzieren (außer Kreativ)
            if (!player.getAbilities().instabuild) {
                offhand.hurtAndBreak(1, player, EquipmentSlot.OFFHAND);
            }

            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.USING_ITEM.trigger(serverPlayer, offhand);
            }
        }

        // Reached on the client too, so neither side runs the vanilla shot once the quiver checks
        // have passed.
        ci.cancel();
    }
}
