/*
 * Forces loot drops for the cold zombie horse by answering shouldDropLoot with true before vanilla
 * runs; every other living entity keeps the vanilla answer.
 */
package net.selnotro.world.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.selnotro.world.entity.ColdZombieHorseEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityLootMixin {
    @Inject(method = "shouldDropLoot", at = @At("HEAD"), cancellable = true)
    private void mvo_shouldDropLoot(ServerLevel level, CallbackInfoReturnable<Boolean> cir) {
        // Casting through Object lets the mixin test its target instance's runtime type.
        if ((Object) this instanceof ColdZombieHorseEntity) {
            cir.setReturnValue(true);
        }
    }
}
