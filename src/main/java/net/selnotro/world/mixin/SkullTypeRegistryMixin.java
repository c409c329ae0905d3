/*
 * Adds the soul skeleton skull type to SkullBlock.Type's name lookup, keyed by its serialized
 * name, at the end of SkullBlock's static initializer, so the entry exists once that class has
 * loaded.
 */
package net.selnotro.world.mixin;

import net.minecraft.world.level.block.SkullBlock;
import net.selnotro.world.block.SoulSkeletonSkullType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SkullBlock.class)
public class SkullTypeRegistryMixin {

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void registerSoulSkeletonType(CallbackInfo ci) {
        SkullBlock.Type.TYPES.put(SoulSkeletonSkullType.INSTANCE.getSerializedName(), SoulSkeletonSkullType.INSTANCE);
    }
}
