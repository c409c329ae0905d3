/*
 * Turns a skeleton that stays in water into an underwater skeleton. Each skeleton keeps its own
 * count of consecutive server ticks in water; at 600 it starts the freeze-converting state, at
 * 1200 it converts, and leaving water earlier resets the count.
 */
package net.selnotro.world.mixin;

import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.selnotro.world.entity.MvoWorldEntities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Skeleton.class)
public class SkeletonWaterConversionMixin {

    /**
     * At 20 ticks per second, 1200 ticks is one minute of continuous water and 600 is half of
     * that.
     */
    private static final int WATER_CONVERSION_TIME = 1200;
    private static final int SHAKE_START = 600;

    @Unique
    private int mvo$inWaterTime = 0;

    @Inject(method = "tick", at = @At("TAIL"))
    private void mvo$tickWaterConversion(CallbackInfo ci) {
        Skeleton self = (Skeleton) (Object) this;
        if (self.level().isClientSide()) return;

        if (self.isInWater()) {
            mvo$inWaterTime++;

            // Equality makes this fire only on the single tick the count reaches 600.
            if (mvo$inWaterTime == SHAKE_START) {
                self.setFreezeConverting(true);
            }

            if (mvo$inWaterTime >= WATER_CONVERSION_TIME) {
                self.setFreezeConverting(false);
                self.convertTo(
                        MvoWorldEntities.UNDERWATER_SKELETON,
                        ConversionParams.single(self, true, true),
                        converted -> {}
                );
            }
        } else {
            if (mvo$inWaterTime >= SHAKE_START) {
                self.setFreezeConverting(false);
            }
            mvo$inWaterTime = 0;
        }
    }
}
