// Plain stand-in for Minecraft's LivingEntityRenderState: only what MVO World uses.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public boolean isBaby;
}
