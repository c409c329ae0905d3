/*
 * Gives every skull render state a per-instance powered flag, starting false. Code holding such a
 * state can set and read the flag through MvoPoweredState.
 */
package net.selnotro.world.mixin.client;

import net.minecraft.client.renderer.blockentity.state.SkullBlockRenderState;
import net.selnotro.world.client.MvoPoweredState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(SkullBlockRenderState.class)
public class SkullBlockRenderStateMixin implements MvoPoweredState {
    @Unique
    private boolean mvo$powered = false;

    @Override
    public boolean mvo$isPowered() {
        return mvo$powered;
    }

    @Override
    public void mvo$setPowered(boolean powered) {
        mvo$powered = powered;
    }
}
