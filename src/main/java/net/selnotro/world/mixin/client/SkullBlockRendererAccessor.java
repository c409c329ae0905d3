/*
 * Exposes the skull renderer's private modelByType function, which maps a skull type to its model,
 * to code that casts a renderer to this interface.
 */
package net.selnotro.world.mixin.client;

import java.util.function.Function;

import net.minecraft.client.model.object.skull.SkullModelBase;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.world.level.block.SkullBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SkullBlockRenderer.class)
public interface SkullBlockRendererAccessor {
    @Accessor("modelByType")
    Function<SkullBlock.Type, SkullModelBase> mvo$getModelByType();
}
