/*
 * Hooks the end of each server level's tick to drive the mod's per-tick managers. Skull fire
 * conversion and helmet light update in every dimension; zombie patrols, underground patrols and
 * raids tick only in the overworld.
 */
package net.selnotro.world.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.selnotro.world.block.HelmetLightManager;
import net.selnotro.world.block.SkullFireConversionManager;
import net.selnotro.world.patrol.ZombiePatrolManager;
import net.selnotro.world.patrol.ZombieUndergroundPatrolManager;
import net.selnotro.world.raid.ZombieRaidManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public class ServerLevelTickMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void mvo$onTick(CallbackInfo ci) {
        ServerLevel level = (ServerLevel) (Object) this;
        SkullFireConversionManager.tick(level);
        HelmetLightManager.tick(level);
        // The two managers above run before this check, so they still tick in other dimensions.
        if (!level.dimension().equals(Level.OVERWORLD)) return;
        ZombiePatrolManager.tick(level);
        ZombieUndergroundPatrolManager.tick(level);
        ZombieRaidManager.tick(level);
    }
}
