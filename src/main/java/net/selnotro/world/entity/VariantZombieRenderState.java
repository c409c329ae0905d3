/*
 * Adds a texture field to the vanilla zombie render state so that each variant renderer can carry
 * its own texture.
 */
package net.selnotro.world.entity;

import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;

public class VariantZombieRenderState extends ZombieRenderState {
    // 纹理
    public Identifier texture;
}
