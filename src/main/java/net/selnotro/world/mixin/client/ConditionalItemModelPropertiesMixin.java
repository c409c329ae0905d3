/*
 * Registers an extra condition type, mvo_world:has_offhand_quiver, in the id-to-codec mapper of
 * conditional item model properties. Item model definitions can then name this condition and have
 * it decoded by HasOffhandQuiverProperty.MAP_CODEC.
 */
package net.selnotro.world.mixin.client;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;
import net.selnotro.world.item.model.HasOffhandQuiverProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConditionalItemModelProperties.class)
public class ConditionalItemModelPropertiesMixin {

    @Shadow
    private static ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<?>> ID_MAPPER;

    /**
     * Injected at TAIL so the entry is added in the same bootstrap pass, after the vanilla
     * condition types.
     */
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void mvo$registerQuiverProperty(CallbackInfo ci) {
        ID_MAPPER.put(
                Identifier.fromNamespaceAndPath("mvo_world", "has_offhand_quiver"),
                HasOffhandQuiverProperty.MAP_CODEC
        );
    }
}
